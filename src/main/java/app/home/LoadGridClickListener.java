/*
 * Expands an app grid on click. It joins the fragment's first-row and overflow apps into allApps
 * and shows them with a new adapter for the given category, then hides the given view.
 */
package app.home;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;

import app.adapter.AppGridAdapter;

public class LoadGridClickListener implements View.OnClickListener {

  @NonNull
  public final HomeFragment fragment;
  @NonNull
  public final GridView grid;
  @NonNull
  public final String category;
  @NonNull
  public final View hiddenView;

  public LoadGridClickListener(@NonNull HomeFragment fragment, @NonNull GridView grid, @NonNull String category, @NonNull View hiddenView) {
    this.fragment = fragment;
    this.grid = grid;
    this.category = category;
    this.hiddenView = hiddenView;
  }

  @Override
  public void onClick(View v) {
    // First-row apps are added before overflow apps, so the grid keeps the order in which the feed
    // listed them.
    fragment.allApps.addAll(fragment.firstRowApps);
    fragment.allApps.addAll(fragment.overflowApps);
    grid.setAdapter(new AppGridAdapter(fragment.getActivity(),
        fragment.allApps, category));
    hiddenView.setVisibility(View.GONE);
  }

}
