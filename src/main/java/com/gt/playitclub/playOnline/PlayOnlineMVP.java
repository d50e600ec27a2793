/*
 * Contract with one call, which fills the play-online pager with its game-list tabs.
 */
package com.gt.playitclub.playOnline;

public interface PlayOnlineMVP {

    interface View{

        void fillOnlineGamesLists();
    }
}
