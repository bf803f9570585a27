/*
 * Builds the home screen in onCreateView. It wires the mail buttons and starts a Volley request
 * for the services feed. It restores the recents from SharedPreferences and shows a single entry
 * for the phone's mail app. It fills the article and setting-card lists from string arrays, then
 * asks AdManager to render a preloaded banner into ad_slot. Recents live in recentApps and are
 * written as a JSON string through prefsEditor, which is applied in onPause; each click listener
 * is given this fragment.
 */
package app.home;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import ads.manager.AdManager;

import app.adapter.AppGridAdapter;
import app.model.AppInfo;
import app.model.ArticleInfo;
import app.model.CardInfo;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.mail.outlook.hotmail.email.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/** The home screen: mail buttons, the services feed, recents, the phone's mail app, articles and setting cards. */
public class HomeFragment extends Fragment {

    public static final String TAG = "HomeFragment";
    /**
     * Preference key whose value is the JSON array of recent apps.
     */
    private static final String RECENT_APPS_KEY = "recentApps";

    public String pendingUrl;
    public String lastSection;
    public ArrayList<AppInfo> allApps = new ArrayList<>();
    public ArrayList<AppInfo> firstRowApps = new ArrayList<>();
    public ArrayList<AppInfo> overflowApps = new ArrayList<>();
    /**
     * Newest first; the recents grid's adapter is built over this same list.
     */
    private final ArrayList<AppInfo> recentApps = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * Edits from addRecentApp collect here and reach storage only when onPause calls apply.
     */
    public SharedPreferences.Editor prefsEditor;
    private GridView recentsGrid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // A new editor is made on each view creation; its pending edits are applied in onPause.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefsEditor = prefs.edit();

        view.findViewById(R.id.inbox_button).setOnClickListener(new OpenInboxClickListener(this));
        view.findViewById(R.id.calendar_button).setOnClickListener(new CalendarClickListener(this));
        view.findViewById(R.id.compose_button).setOnClickListener(new SendEmailClickListener(this));

        GridView servicesGrid = view.findViewById(R.id.services_grid);
        servicesGrid.setOnItemClickListener(new AppAccessClickListener(this));
        View moreButton = view.findViewById(R.id.more_button);
        moreButton.setOnClickListener(new LoadGridClickListener(this, servicesGrid, "services", moreButton));
        String feedUrl = getString(R.string.feed_url);
        // The feed request goes on a new Volley queue; its response listener gets the feed url and
        // servicesGrid, and its error listener gets this fragment.
        Volley.newRequestQueue(getActivity()).add(
                new JsonObjectRequest(feedUrl, new JsonResponseListener(this, feedUrl, servicesGrid), new JsonErrorListener(this)));

        recentsGrid = view.findViewById(R.id.recents_grid);
        recentsGrid.setOnItemClickListener(new AppSelectClickListener(this));
        // recentsGrid has to be assigned before loadRecentApps, which sets its adapter.
        loadRecentApps();

        GridView mailAppGrid = view.findViewById(R.id.mail_app_grid);
        // One entry with an empty url and an empty icon url stands for the phone's mail app.
        mailAppGrid.setAdapter(new AppGridAdapter(getActivity(), Collections.singletonList(
                new AppInfo(getString(R.string.phone_mail_app), "", "")), "mail"));
        mailAppGrid.setOnItemClickListener(new AppLaunchClickListener(this));

        ArrayList<ArticleInfo> articles = new ArrayList<>();
        for (String item : getResources().getStringArray(R.array.articles)) {
            // The bar is escaped because split takes a regex; e.g. "a|b" gives parts a and b, and
            // an item with no bar makes parts[1] throw ArrayIndexOutOfBoundsException.
            String[] parts = item.split("\\|");
            articles.add(new ArticleInfo(parts[0], parts[1]));
        }
        ListView articlesList = view.findViewById(R.id.articles_list);
        articlesList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, articles));
        articlesList.setOnItemClickListener(new InfoCardClickListener(this));

        ArrayList<CardInfo> cards = new ArrayList<>();
        for (String item : getResources().getStringArray(R.array.setting_cards)) {
            // Limit -1 keeps trailing empty fields, so "a|b|" still yields three parts with the
            // last one empty; the plain split above drops them.
            String[] parts = item.split("\\|", -1);
            cards.add(new CardInfo(parts[0], parts[1], parts[2]));
        }
        ListView cardsList = view.findViewById(R.id.cards_list);
        cardsList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, cards));
        cardsList.setOnItemClickListener(new SettingsItemClickListener(this));

        // Asks for the preloaded banner at level 0 in ad_slot; this runs each time the view is
        // created.
        AdManager.getInstance().renderPreloadedBanner(0, getActivity(), view.findViewById(R.id.ad_slot));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recents added since the last pause reach storage only here.
        prefsEditor.apply();
    }

    /** Shows an interstitial, then opens the url. */
    public void openApp(String url) {
        // OpenUrlTask holds this fragment and the url and is passed as the interstitial's
        // callback.
        AdManager.getInstance().showInterstitialWithCallback(new OpenUrlTask(this, url), true, "openApp");
    }

    /** Views the url, asking for a custom tab where the browser offers one. */
    public void openInCustomTab(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle extras = new Bundle();
        // A SESSION extra with a null binder is the Custom Tabs way to ask for a tab without a
        // session; browsers without support ignore it and open the url.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /** Puts the app first in the recents (each app once), saves them and shows them. */
    public void addRecentApp(AppInfo app) {
        // Linear search by url that removes only the first match, so the app moves to the front,
        // e.g. [A, B, C] plus B gives [B, A, C].
        for (int index = 0; index < recentApps.size(); index++) {
            if (recentApps.get(index).url.equals(app.url)) {
                recentApps.remove(index);
                break;
            }
        }
        recentApps.add(0, app);
        JSONArray saved = new JSONArray();
        // If a put throws, the loop stops and the partial array is still saved below, so later
        // apps drop out of storage.
        try {
            for (AppInfo recent : recentApps) {
                saved.put(new JSONObject().put("name", recent.name).put("url", recent.url)
                        .put("iconUrl", recent.iconUrl));
            }
        } catch (JSONException e) {
            Log.e(TAG, "recent apps not saved", e);
        }
        // Written to the editor only; storage sees it after apply in onPause.
        prefsEditor.putString(RECENT_APPS_KEY, saved.toString());
        // A new adapter each time, so the grid shows the new order.
        recentsGrid.setAdapter(new AppGridAdapter(getActivity(), recentApps, "recents"));
    }

    private void loadRecentApps() {
        try {
            // A missing key reads as "[]", so the first run loads nothing.
            JSONArray saved = new JSONArray(prefs.getString(RECENT_APPS_KEY, "[]"));
            for (int index = 0; index < saved.length(); index++) {
                JSONObject app = saved.getJSONObject(index);
                // All three fields must be present; getString throws on a missing one, which ends
                // the load and keeps the apps read so far.
                recentApps.add(new AppInfo(app.getString("name"), app.getString("url"), app.getString("iconUrl")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "recent apps not read", e);
        }
        // The adapter is set even after a parse error and shows whatever was read.
        recentsGrid.setAdapter(new AppGridAdapter(getActivity(), recentApps, "recents"));
    }
}
