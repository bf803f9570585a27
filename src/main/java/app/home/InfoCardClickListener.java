/*
 * Opens a tapped article's url. Before that, the fragment's pending icon url and section are set
 * to fixed information values rather than taken from the item.
 */
package app.home;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.model.ArticleInfo;

public class InfoCardClickListener implements AdapterView.OnItemClickListener {

  @NonNull
  public final HomeFragment fragment;

  public InfoCardClickListener(@NonNull HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.pendingUrl = "https://img.icons8.com/bubbles/2x/information.png";
    fragment.lastSection = "Information";
    Log.d("a", "parent tag = " + parent.getTag() + " and position = " + position);
    Object obj = parent.getItemAtPosition(position);
    Log.d("a", obj+" clicked");
    // The cast needs an adapter of ArticleInfo items, and any other item type throws
    // ClassCastException.
    ArticleInfo articleInfo = (ArticleInfo) obj;
    fragment.openApp(articleInfo.url);
  }

}
