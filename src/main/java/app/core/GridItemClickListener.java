package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalmefen.staticwall.poland.wallpaper.ActionActivity;
import com.dalmefen.staticwall.poland.wallpaper.GridViewActivity;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final GridViewActivity gridActivity;

    public GridItemClickListener(GridViewActivity gridActivity) {
        this.gridActivity = gridActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Context context = this.gridActivity;
        // Opens ActionActivity with the tapped position under extra "position"; the application
        // context only names the package for the component.
        Intent intent = new Intent(context.getApplicationContext(), ActionActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
