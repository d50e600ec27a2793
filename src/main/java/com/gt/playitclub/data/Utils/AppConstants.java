/*
 * Holds app-wide constants: country codes, portal URLs, language codes, preference and argument
 * keys, category names and request codes. It also holds a set of mutable static flags that any
 * class can read or set. Consumers look up values by matching these exact strings.
 */
package com.gt.playitclub.data.Utils;

public class AppConstants {

    /**
     * These are compile-time constants, so javac inlines them into the code that uses them.
     * Changing one means recompiling the classes that read it, and code guarded by a false value
     * can be dropped at compile time.
     */
    public static final boolean IS_SEARCH = false;
    public static final boolean IS_STORE_FRAGMENT = false;
    public static final boolean IS_PLAY_ONLINE_FRAGMENT = false;

    /**
     * Two-letter uppercase codes. Comparisons with equals are case-sensitive, so input must match
     * this exact case.
     */
    public static final String ZainSd = "SD";
    public static final String Airtel = "SN";
    public static final String Egypt = "EG";
    public static final String SYRIA = "SY";
    public static final String KSA = "SA";
    public static final String Expresso = "IN";
    public static final String ooridoo = "DZ";
    public static final String Ethio = "ET";


    /**
     * Unlike the two-letter codes above, this is a lowercase full word, so it never equals Egypt
     * ("EG") in a string comparison.
     */
    public static final String DEFULT_COUNTRY = "egypt";

    public static final String EN_LANG = "en";
    public static final String AR_LANG = "ar";

    /**
     * The literal marker **VAL** after the langauge parameter is not replaced anywhere in this
     * class. Any substitution has to happen where the URL is used.
     */
    public static final String ooridoo_URL = "http://portal.example/opsubscribe?langauge=**VAL**";
    public static final String expresso_URL = "http://in.portal.example/subscribe/";
    public static final String Defult_URL = "http://portal.example/openportal";


    public static final String CountryCodeUrl = "http://api.portal.example/api/v1/getcountry";

    public static final String airtel_URL = "http://portal.example/india/";
    public static final String ethio_URL = "http://et.portal.example/AMsubscribe/";
    public static final String zainSd_URL = "http://iq.portal.example";

    /**
     * These hold the same values as EN_LANG, AR_LANG and FR_LANG. Either name matches the same
     * stored language code.
     */
    public static final String ENGLISH = "en";
    public static final String ARABIC = "ar";
    public static final String FRENSH = "fr";
    public static final String FR_LANG = "fr";

    public static final String NOTIFICATION_RECORDS = "NotificationRecords";
    /**
     * Key strings are used exactly as spelled, including "worldCub". Changing a value would stop
     * it matching any data already stored under the old string.
     */
    public static final String KEY_FRAGMENTS_GAMES = "gamesList";
    public static final String TrendGames = "trend_games";
    public static final String NewGames = "new_games";
    public static final String TopGamesKey = "top_games";
    public static final String PopularGames = "popular_games";
    public static final String Recommended = "recommended";
    public static final String SmallGames = "smallGames";
    public static final String WorldCup = "worldCub";
    public static final String Subway = "subway";

    public static final String username = "YOUR_USERNAME";
    public static final String password = "YOUR_PASSWORD";

    public static final String PREF_KEY_CURRENT_USER_OPERATOR = "PREF_KEY_CURRENT_USER_OPERATOR";
    public static final String PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID";
    public static final String PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL";
    public static final String PREF_KEY_CURRENT_USER_COUNTRY = "PREF_KEY_CURRENT_USER_COUNTRY";
    public static final String PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME";
    public static final String PREF_KEY_CURRENT_USER_MSISDN = "PREF_KEY_CURRENT_USER_MSISDN";
    public static final String PREF_KEY_CURRENT_USER_PROFILE_PIC_URL = "PREF_KEY_CURRENT_USER_PROFILE_PIC_URL";
    public static final String PREF_KEY_User_Subscribtion_Plan = "Plan";
    public static final String HomeGames = "home_games";
    public static final String GameUnder25M = "games_under_25m";
    public static final String Egypt_URL = "http://egypt.portal.example/signup";
    public static final String KSA_URL = "http://ksa.portal.example/signup";
    public static final String SYRIA_URL = "http://games.operator.example/subscribe/syria";

    public static final String PREF_KEY_USER_SUBSCRIPTION_DATE = "PREF_KEY_USER_SUBSCRIPTION_DATE";
    public static final String PREF_KEY_IS_AUTO_RENEWAL = "PREF_KEY_IS_AUTO_RENEWAL";
    public static final String PREF_KEY_USER_RENEWAL_DATE = "PREF_KEY_USER_RENEWAL_DATE";

    public static final String IMAGE_RESOURCE_ID = "imageResourceId";
    public static final String LANG_KEY = "lan-key";


    //Fire Base Notification
    public static final String FirebaseToken = "FirebaseToken";
    /**
     * FirebaseToken and isFirebaseTokenSent are two separate key names, one for the token and one
     * for its sent flag.
     */
    public static final String isFirebaseTokenSent = "isFirebaseTokenSent";

    public static final String KEY_USER_GAME_COUNT = "key_user_game_count";
    public static final String GAME_THUMB = "game_thumb";


    public final static String FLAG_IS_GAME_URL = "IsGameURL";
    public final static String FLAG_GAME_URL = "GameURL";
    public final static String PREF_KEY_OPERATOR_ID = "operator_Id";
    public static final String PREF_KEY_SUBSCRIPTION_CONTRACT_ID = "subscriptionContractId";
    public final static String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";


    /**
     * GAMEID and FLAG_GAME_ID both hold "gameId", so a value written under one name can be read
     * back under the other.
     */
    public final static String GAMEID = "gameId";
    public final static String MyGames = "MyGames";


    public final static String ARG_MORE_GAMES_FLAG_KEY = "ARG_MORE_GAMES_FLAG_KEY";
    /**
     * These static flags are not final. They start false, are shared by the whole process, and are
     * not persisted, so they reset when the process restarts.
     */
    public static boolean IS_GAME_DATA_FRAGMENT_ATTACHED;
    public static boolean IS_USER_GAMES_FRAGMENT_ATTACHED;
    public static boolean IS_USER_COINS_FRAGMENT_ATTACHED;
    public static boolean IS_MORE_GAMES_OPEND;
    public static boolean IS_SEARCH_FRAGMENT_ATTACHED;
    public static boolean IS_FAQ_FRAGMENT_ATTACHED;
    public static boolean IS_PROFILE_FRAGMENT_ATTACHED;
    public static boolean IS_MORE_GAMES_FRAGMENT_ATTACHED;


    public static final String EASY_KEY = "easy";
    /**
     * The value is matched exactly as spelled, "andriod".
     */
    public static final String ANDROID_KEY = "andriod";

    //For Registration and Login Both Activities handling
    public final static String FLAG_IS_REGISTER = "isRegister";

    /**
     * The sort arguments are strings, not ints. A caller comparing them must use string equality.
     */
    public final static String ARG_SORT_ONE = "1";
    public final static String ARG_SORT_TWO = "2";


    public final static String ARG_SORTNAME_KEY = "sortName";
    public final static String ARG_CATENAME_KEY = "cateName";

    /**
     * Category names mix capitalised and lowercase values, such as "Racing" and "action".
     * Case-sensitive matching requires these exact spellings.
     */
    public final static String ARG_CATEGORIES_RACING = "Racing";
    public final static String ARG_CATEGORIES_ACTION = "action";
    public final static String ARG_CATEGORIES_PUZZLE = "puzzle";
    public final static String ARG_CATEGORIES_SPORTS = "sports";
    public final static String ARG_CATEGORIES_ARCADE = "Arcade";
    public final static String ARG_CATEGORIES_ADVENTURE = "Adventure";
    public final static String ARG_CATEGORIES_BRAIN = "Brain";
    public final static String ARG_CATEGORIES_CASUAL = "Casual";
    public final static String ARG_CATEGORIES_MULTIPLAYER = "Multiplayer";
    public final static String ARG_CATEGORIES_KIDS_AND_EDUCATION = "Kids and Education";
    public final static String ARG_CATEGORIES_STRATEGY = "Strategy";

    /**
     * Distinct int codes, which let a result callback tell which request it is answering. Reusing
     * one of these numbers elsewhere would make results ambiguous.
     */
    public final static int RC_CAMERA = 1001;
    public final static int RC_STORAGE = 1002;
    public final static int SETTING_PERMISSTIONS = 1111;


    public final static String FLAG_PROFILE_DATA = "profileData";

    public final static String FLAG_USER_ID = "userId";
    public final static String FLAG_GAME_OBJECT = "game_object";
    public final static String FLAG_GAME_ID = "gameId";

    public final static String STORE_FRAGMENT_KEY = "store_fragment";
    public final static String ONLINE_FRAGMENT_KEY = "online_fragment";


    /**
     * Non-ASCII text, so the source must be compiled with UTF-8 encoding to keep this value
     * intact.
     */
    public static final String ARABIC2 = "العربية";
}
