/*
 * Fills the content provider with default themes and news sources on the first run, then opens the
 * main screen. doInBackground converts its arguments and calls runInBackground, which runs
 * insertDefaultSources on the worker thread. When NewsPrefs reports a first installation, four
 * theme rows built from string resources are bulk-inserted into the theme table. Then all source
 * rows from the four category builders go into the newspaper table, and the first-install flag is
 * cleared. onPostExecute then starts MainActivity and finishes the activity passed as context, so
 * the task must be built with an Activity.
 */
package app.seed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import app.prefs.NewsPrefs;

import com.shared.R;
import com.shared.activities.MainActivity;
import com.shared.database.NewsContract;

import java.util.Arrays;
import java.util.Vector;

/**
 * Extends the raw AsyncTask type, so the framework hooks take and return Object; the typed helpers
 * runInBackground and openMainActivity carry the actual Void and String signatures.
 */
public class NewsSeedTask extends AsyncTask {

    /**
     * Used for string resources, the content resolver, the NewsPrefs calls and launching
     * MainActivity; it is also cast to Activity after the work, so passing any other Context fails
     * at that cast.
     */
    private final Context context;

    public NewsSeedTask(Context context) {
        this.context = context;
    }

    private void insertDefaultSources() {
        // The source rows are collected here but only added inside the first-install branch; when
        // the flag is already false the method makes no writes, so later launches skip seeding
        // entirely.
        Vector<ContentValues> cVVector2 = new Vector<>();

        // Gate for the whole seed: reads true on a fresh install and stays true until the final
        // setNewFirstInstallationDone call stores false.
        if (NewsPrefs.isNewFirstInstallation(context)) {

            Vector<ContentValues> cVVector = new Vector<>();

            // Theme names come from string resources, so the stored names follow the device
            // language at the moment the seed runs and do not change if the language changes
            // later.
            cVVector.add(buildNameValues(context.getString(R.string.policies)));
            cVVector.add(buildNameValues(context.getString(R.string.ecology)));
            cVVector.add(buildNameValues(context.getString(R.string.economy)));
            cVVector.add(buildNameValues(context.getString(R.string.society)));

            // toArray fills the pre-sized array in order, so bulkInsert receives exactly the four
            // theme rows; the themes are written before any source row is built.
            ContentValues[] cVArray = new ContentValues[cVVector.size()];
            cVVector.toArray(cVArray);
            context.getContentResolver().bulkInsert(NewsContract.ThemeEntry.CONTENT_URI, cVArray);

            // Each source row carries a display name, a home page URL and a short key for the
            // image column; the builder chosen sets the category number, here 1, for 45 entries in
            // this group.
            cVVector2.add(buildNewspaperValues("Le Monde", "https://www.lemonde.fr/", "lemonde"));
            cVVector2.add(buildNewspaperValues("Le Figaro", "http://www.lefigaro.fr/", "lefigaro"));
            cVVector2.add(buildNewspaperValues("La Croix", "https://www.la-croix.com/", "lacroix"));
            cVVector2.add(buildNewspaperValues("Le Parisien", "http://www.leparisien.fr/", "leparisien"));
            cVVector2.add(buildNewspaperValues("Minutes", "https://www.20minutes.fr/", "minutes"));
            cVVector2.add(buildNewspaperValues("Huffington Post", "https://www.huffingtonpost.fr/", "huffingtonpost"));
            cVVector2.add(buildNewspaperValues("Libération", "http://www.liberation.fr/", "liberation"));
            cVVector2.add(buildNewspaperValues("Le Point", "http://www.lepoint.fr/", "lepoint"));
            cVVector2.add(buildNewspaperValues("Le Monde Diplomatique", "https://www.monde-diplomatique.fr/", "diplomatique"));
            cVVector2.add(buildNewspaperValues("Boursier", "https://www.boursier.com/", "boursier"));
            cVVector2.add(buildNewspaperValues("La Tribune", "https://www.latribune.fr/", "latribune"));
            cVVector2.add(buildNewspaperValues("Le Nouvel Economiste", "https://www.lenouveleconomiste.fr/", "lenouveleconomiste"));
            cVVector2.add(buildNewspaperValues("La Voix du Nord", "http://www.lavoixdunord.fr/", "lavoixdunord"));
            cVVector2.add(buildNewspaperValues("Lindependant", "https://www.lindependant.fr/", "lindependant"));
            cVVector2.add(buildNewspaperValues("net01", "https://www.01net.com/", "net"));
            cVVector2.add(buildNewspaperValues("Ladepeche", "https://www.ladepeche.fr/", "ladepeche"));
            cVVector2.add(buildNewspaperValues("Les Echos", "https://www.lesechos.fr/", "lesechos"));
            cVVector2.add(buildNewspaperValues("Ouest France", "https://www.ouest-france.fr/", "ouestfrance"));
            cVVector2.add(buildNewspaperValues("Sud Ouest", "https://www.sudouest.fr/", "sudouest"));
            cVVector2.add(buildNewspaperValues("Courrier Picard", "http://courrier-picard.fr/", "courrierpicard"));
            cVVector2.add(buildNewspaperValues("Le Maine Libre", "http://www.lemainelibre.fr/", "lemainelibre"));
            cVVector2.add(buildNewspaperValues("Midi Libre", "http://www.midilibre.com/", "midilibre"));
            cVVector2.add(buildNewspaperValues("Nord Éclair", "http://www.nordeclair.fr/", "nordeclair"));
            cVVector2.add(buildNewspaperValues("Paris Normandie", "http://www.paris-normandie.fr/", "parisnormandie"));
            cVVector2.add(buildNewspaperValues("Presse Ocean", "http://www.presseocean.fr/", "presseocean"));
            cVVector2.add(buildNewspaperValues("Le Télégramme", "https://www.letelegramme.fr/", "letelegramme"));
            cVVector2.add(buildNewspaperValues("Le Berry", "https://www.leberry.fr/", "leberry"));
            cVVector2.add(buildNewspaperValues("Charente Libre", "http://www.charentelibre.fr/", "charentelibre"));
            cVVector2.add(buildNewspaperValues("Le Union", "http://www.lunion.fr/", "lunion"));
            cVVector2.add(buildNewspaperValues("La Marseillaise", "http://www.lamarseillaise.fr/", "lamarseillaise"));
            cVVector2.add(buildNewspaperValues("La Montagne", "https://www.lamontagne.fr/", "lamontagne"));
            cVVector2.add(buildNewspaperValues("La Nouvel le République", "https://www.lanouvellerepublique.fr/", "lanouvellerepublique"));
            cVVector2.add(buildNewspaperValues("La Provence", "https://www.laprovence.com/", "laprovence"));
            cVVector2.add(buildNewspaperValues("La République du Centre", "https://www.larep.fr/", "larep"));
            cVVector2.add(buildNewspaperValues("Le Humanité", "https://www.humanite.fr/", "humanite"));
            cVVector2.add(buildNewspaperValues("FranceSoir", "http://www.francesoir.fr/", "francesoir"));
            cVVector2.add(buildNewspaperValues("Lci", "https://www.lci.fr/", "lci"));
            cVVector2.add(buildNewspaperValues("Mon Financier", "https://www.monfinancier.com/", "monfinancier"));
            cVVector2.add(buildNewspaperValues("Le Bien Public", "https://www.bienpublic.com/", "bienpublic"));
            cVVector2.add(buildNewspaperValues("Lejsl", "https://www.lejsl.com/", "lejsl"));
            cVVector2.add(buildNewspaperValues("DNA", "https://www.dna.fr/", "dna"));
            cVVector2.add(buildNewspaperValues("Lyon Capitale", "https://www.lyoncapitale.fr/", "lyoncapitale"));
            cVVector2.add(buildNewspaperValues("Le Dauphine", "https://www.ledauphine.com/", "ledauphine"));
            cVVector2.add(buildNewspaperValues("Le Progres", "https://www.leprogres.fr/", "leprogres"));
            cVVector2.add(buildNewspaperValues("Nice Matin", "http://www.nicematin.com/", "nicematin"));

            // Sports group: 11 rows built with category 2.
            cVVector2.add(buildSportsValues("Le Equipe", "https://www.lequipe.fr/", "lequipe"));
            cVVector2.add(buildSportsValues("RugbyRama", "https://www.rugbyrama.fr/", "rugbyrama"));
            cVVector2.add(buildSportsValues("France Football", "https://www.francefootball.fr/", "francefootball"));
            cVVector2.add(buildSportsValues("Eurosport", "https://www.eurosport.fr/", "eurosport"));
            cVVector2.add(buildSportsValues("Maxifoot", "http://www.maxifoot.fr/", "maxifoot"));
            cVVector2.add(buildSportsValues("Sports", "http://www.sports.fr/", "sports"));
            cVVector2.add(buildSportsValues("Sport France", "http://www.sportfrance.com/", "sportfrance"));
            cVVector2.add(buildSportsValues("France24", "http://www.france24.com/", "france24"));
            cVVector2.add(buildSportsValues("Sport24", "http://sport24.lefigaro.fr/", "sport24"));
            cVVector2.add(buildSportsValues("Bein Sports", "http://www.beinsports.com/france/", "beinsports"));
            cVVector2.add(buildSportsValues("Jogging", "http://www.jogging-international.net/", "jogging"));


            // Magazine group: 16 rows built with category 3.
            cVVector2.add(buildMagazineValues("Charlie Hebdo", "https://charliehebdo.fr/", "charliehebdo"));
            cVVector2.add(buildMagazineValues("ELLE", "http://www.elle.fr/", "elle"));
            cVVector2.add(buildMagazineValues("Gala", "http://www.gala.fr/", "gala"));
            cVVector2.add(buildMagazineValues("Le express", "https://www.lexpress.fr/", "lexpress"));
            cVVector2.add(buildMagazineValues("La Vie du Rail", "https://www.laviedurail.com/", "laviedurail"));
            cVVector2.add(buildMagazineValues("Le canard enchaine", "https://www.lecanardenchaine.fr/", "lecanardenchaine"));
            cVVector2.add(buildMagazineValues("Paris Match", "http://www.parismatch.com/", "parismatch"));
            cVVector2.add(buildMagazineValues("Télérama", "https://www.telerama.fr/", "telerama"));
            cVVector2.add(buildMagazineValues("Voici", "http://www.voici.fr/", "voici"));
            cVVector2.add(buildMagazineValues("Vogue", "https://www.vogue.fr/", "vogue"));
            cVVector2.add(buildMagazineValues("Automobile", "http://www.automobile-magazine.fr/", "automobile"));
            cVVector2.add(buildMagazineValues("Auto journal", "https://www.autojournal.fr/", "autojournal"));
            cVVector2.add(buildMagazineValues("CNET", "https://www.cnetfrance.fr/", "cnetfrance"));
            cVVector2.add(buildMagazineValues("Moteur boat", "http://www.moteurboat.com/", "moteurboat"));
            cVVector2.add(buildMagazineValues("Pour la Science", "https://www.pourlascience.fr/", "pourlascience"));
            cVVector2.add(buildMagazineValues("Science et Vie", "https://www.science-et-vie.com/", "science"));


            // Foreign group: 21 rows built with category 4, the last to be appended.
            cVVector2.add(buildForeignValues("NY Times", "https://mobile.nytimes.com/", "ny"));
            cVVector2.add(buildForeignValues("Bloomberg", "https://www.bloomberg.com/", "bloom"));
            cVVector2.add(buildForeignValues("MarketWatch", "http://www.marketwatch.com/", "market"));
            cVVector2.add(buildForeignValues("The Economist", "http://www.economist.com/", "theeco"));
            cVVector2.add(buildForeignValues("The Washington Post", "https://www.washingtonpost.com/", "wash"));
            cVVector2.add(buildForeignValues("The Boston Globe", "http://www.bostonglobe.com/", "boston"));
            cVVector2.add(buildForeignValues("The Wall Street Journal", "http://www.wsj.com/", "wall"));
            cVVector2.add(buildForeignValues("Financial Times", "http://www.ft.com/", "financial"));
            cVVector2.add(buildForeignValues("The New Yorker", "http://www.newyorker.com/", "yorker"));
            cVVector2.add(buildForeignValues("The Times", "http://www.thetimes.co.uk/", "times"));
            cVVector2.add(buildForeignValues("BBC", "http://www.bbc.com/", "bbc"));
            cVVector2.add(buildForeignValues("The Telegraph", "http://www.telegraph.co.uk/", "telegraph"));
            cVVector2.add(buildForeignValues("The Guardian", "http://www.theguardian.com/", "guardian"));
            cVVector2.add(buildForeignValues("Time", "http://time.com/", "time"));
            cVVector2.add(buildForeignValues("El Mundo", "http://www.elmundo.es/", "elmundo"));
            cVVector2.add(buildForeignValues("Welt", "http://www.welt.de/", "welt"));
            cVVector2.add(buildForeignValues("Business Insider", "http://www.businessinsider.com/", "insider"));
            cVVector2.add(buildForeignValues("The Daily Mail", "http://www.dailymail.co.uk/", "dailymail"));
            cVVector2.add(buildForeignValues("USA Today", "http://www.usatoday.com/", "usatoday"));
            cVVector2.add(buildForeignValues("El país", "http://elpais.com/", "elpais"));
            cVVector2.add(buildForeignValues("The Miami Herald", "http://www.miamiherald.com/", "miami"));


            // All 93 source rows (45 + 11 + 16 + 21) go in one bulkInsert, so the provider
            // receives every category in a single call, in the order they were appended.
            ContentValues[] cVArray2 = new ContentValues[cVVector2.size()];
            cVVector2.toArray(cVArray2);
            context.getContentResolver().bulkInsert(NewsContract.NewspaperEntry.CONTENT_URI, cVArray2);

            // The flag is cleared only after the newspaper insert; if that insert fails, the flag
            // stays true and the whole seed reruns next launch.
            NewsPrefs.setNewFirstInstallationDone(context);

        }
    }

    /**
     * Theme rows hold only a name; no favorite, URL, image or category column is set.
     */
    private ContentValues buildNameValues(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return values;
    }

    /**
     * Same column set as the other three source builders; only the category value and the log tag
     * differ, here 4. Every source starts with favorite set to 0.
     */
    private ContentValues buildForeignValues(String name, String site, String image) {
        Log.e("4", name);
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("favorite", 0);
        values.put("url", site);
        values.put("image", image);
        values.put("categories", 4);
        return values;
    }

    /**
     * Category 3 builder; logs the name under tag "3" before building the row.
     */
    private ContentValues buildMagazineValues(String name, String site, String image) {
        Log.e("3", name);
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("favorite", 0);
        values.put("url", site);
        values.put("image", image);
        values.put("categories", 3);
        return values;
    }

    /**
     * Category 1 builder; every row gets favorite 0, and the name is logged under tag "1".
     */
    private ContentValues buildNewspaperValues(String name, String site, String image) {
        ContentValues values = new ContentValues();
        Log.e("1", name);

        values.put("name", name);
        values.put("favorite", 0);
        values.put("url", site);
        values.put("image", image);
        values.put("categories", 1);
        return values;
    }

    /**
     * Category 2 builder; logs under tag "2" and stores the same columns as the other source
     * builders.
     */
    private ContentValues buildSportsValues(String name, String site, String image) {
        Log.e("2", name);

        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("favorite", 0);
        values.put("url", site);
        values.put("image", image);
        values.put("categories", 2);
        return values;
    }

    // Default news seeding task

    protected String runInBackground(Void... params) {
        // Runs on the worker thread because doInBackground calls it. The return value is always
        // null, so onPostExecute and openMainActivity always receive null.
        insertDefaultSources();
        return null;
    }

    /**
     * Runs on the main thread after the seed finishes, whether or not inserts were made.
     * MainActivity is started first; the launching activity is then finished so that going back
     * does not return to it.
     */
    protected void openMainActivity(String result) {
        super.onPostExecute(result);
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
        ((Activity) context).finish();
    }

    /**
     * Runs off the main thread, so the provider inserts do not block the user interface.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        // Bridges the raw AsyncTask signature to the typed helper; the arguments are copied into a
        // Void array, since a plain execute() call hands an Object array.
        return runInBackground(Arrays.copyOf(objects, objects.length, Void[].class));
    }

    /**
     * The result is always null from runInBackground; casting null to String succeeds, so the cast
     * cannot fail here.
     */
    @Override
    protected void onPostExecute(Object o) {
        openMainActivity((String) o);
    }
}
