/*
 * Process-wide event bus with two hot channels: one carries Game objects and one carries Integer
 * values. Senders push with send(), and subscribers obtain Observables that deliver on the io
 * scheduler.
 */
package com.gt.playitclub.data.Utils;

import com.gt.playitclub.data.model.Game;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class RxBus {
    private static RxBus rxBus;
    //Bus List
    private PublishSubject<Game> bus = PublishSubject.create();//Download Counter and Downloads Count
    private PublishSubject<Integer> gameDetailBus = PublishSubject.create();// Game Detail Like Click


    public static RxBus getInstance() {
        if (rxBus == null)
            rxBus = new RxBus();
        return rxBus;
    }

    //Send Data to Download Counter Bus
    public void send(Game data) {
        bus.onNext(data);
    }

    public Observable<Game> toObservable() {
        // Delivery happens on Schedulers.io(), so a subscriber that updates views must switch back
        // to the main thread.
        return bus.observeOn(Schedulers.io());
    }


    public void send(Integer data) {
        gameDetailBus.onNext(data);
    }

    public Observable<Integer> toObservableGameDetail() {
        return gameDetailBus.observeOn(Schedulers.io());
    }

}
