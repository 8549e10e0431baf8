package com.example.fullguide;

/**
 * Holds app-wide state: the ad unit ids and the ad and rating switches, which SplashScreen writes
 * from remote data and every activity reads. It also holds the page text ContentActivity shows.
 * These statics have no guard, so each holds whatever was last assigned.
 */
public class Utils {

    public static String BANNER = "";
    public static String INTERSTITIAL= "";
    /**
     * Java's default of false keeps ads and the rating prompt off until SplashScreen assigns
     * values.
     */
    public static boolean ACTIVE;
    public static boolean RATE;

    /**
     * Page bodies indexed by ContentActivity.position; keep the length equal to titles and to
     * ContentActivity's images array.
     */
    static String[] bodies = {
            "Bienvenue dans l'équipe! Nous sommes ravis de vous avoir sur notre application. Vous allez être un atout précieux pour notre application et nous nous réjouissons de vous voir dans les jeux, cliquez sur Suivant." +
                    "\n\n“\n" +
                    "\n" +
                    "“\n" +
                    "\n" +
                    "“” “,”  “\"  “,, ”\n" +
                    "\n" +
                    "“” “",

            "The most important reason Privacy Policies are useful is because you're most likely required by the law to have one posted on your website. The\u00a0applicable laws\u00a0in your region or the region you're conducting business in may require you to include and abide by certain clauses in your Privacy Policy.",

            "The most important reason Privacy Policies are useful is because you're most likely required by the law to have one posted on your website. The\u00a0applicable laws\u00a0in your region or the region you're conducting business in may require you to include and abide by certain clauses in your Privacy Policy.",

            "thank you now you can play go home "

    };

    /**
     * Page titles, read at the same index as bodies.
     */
    static String[] titles = {
            "Tips1",
            "Tips2",
            "Tips3",
            "Tips4"
    };

}
