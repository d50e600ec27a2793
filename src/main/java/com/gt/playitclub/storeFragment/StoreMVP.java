/*
 * Declares the view-side contract StoreFragment implements to build its pages.
 */
package com.gt.playitclub.storeFragment;

public interface StoreMVP {

    interface View{
        void fillGamesListsAndPassItToTheFragments();
    }
}
