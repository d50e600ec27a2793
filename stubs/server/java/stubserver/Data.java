// Part of the replacement of the app's backend for this machine (see BackendServer.java).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The contents of the data file (stubs/server/data.json); the field names are its JSON names. */
final class Data {
    List<User> users = new ArrayList<>();
    List<Game> games = new ArrayList<>();
    List<Note> notifications = new ArrayList<>();
    /** Wheel slots in the order they are won; index is the slot on the app's wheel. */
    List<Prize> wheel_prizes = new ArrayList<>();
    /** Points credited per action: play, like, share, checkNum. */
    Map<String, Integer> points = new HashMap<>();
    List<Build> builds = new ArrayList<>();
    /** Country code of the line that requests come from on this machine; null for none. */
    String country;

    static final class User {
        String id, phone, password, name, email, country, operator, plan, token, contract, photo;
        String subscription_date, renewal_date, invite, push_token;
        boolean auto_renewal, subscribed;
        long points;
        /** wheels: spins left; spins: prizes won so far. */
        int wheels, spins;
        List<String> favourites = new ArrayList<>(), played = new ArrayList<>(),
                downloaded = new ArrayList<>(), done = new ArrayList<>();
    }

    static final class Game {
        /** type: "easy" (HTML game, file is its page) or "andriod" (file is its package). */
        String id, name, desc, desc_ar, type, category, vendor, package_name, date, thumb, file;
        long size;
        int downloads, likes;
        /** countries: codes the game is offered in, empty for all. */
        List<String> tags = new ArrayList<>(), countries = new ArrayList<>();
    }

    static final class Note {
        String id, title, body, image, type, priority, date;
        List<String> games = new ArrayList<>();
    }

    static final class Prize {
        int index, points;
        String name;
    }

    static final class Build {
        String package_name, file;
        int versionCode;
    }
}
