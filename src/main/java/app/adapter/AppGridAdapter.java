package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.model.AppInfo;

import com.mail.outlook.hotmail.email.R;

import java.util.List;

/** Shows each app's name under a placeholder icon (layout app_grid_item). */
public class AppGridAdapter extends ArrayAdapter<AppInfo> {

    public AppGridAdapter(Context context, List<AppInfo> apps, String category) {
        super(context, R.layout.app_grid_item, apps);
    }
}
