package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalmefen.staticwall.poland.wallpaper.GridViewActivity;
import com.dalmefen.staticwall.poland.wallpaper.MainCategory;
import com.dalmefen.staticwall.poland.wallpaper.R;

public final class PublisherClickListener implements View.OnClickListener {
    public final GridViewActivity gridActivity;
    public final MainCategory owner;

    public PublisherClickListener(GridViewActivity gridActivity) {
        this.gridActivity = gridActivity;
        this.owner = null;
    }

    public PublisherClickListener(
            MainCategory owner) {
        this.gridActivity = null;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner != null) {
            // Forwards the click to the owning activity; the clicked view is ignored.
            MainCategory.openPublisher (
                    owner
                    );
            return;
        }
        Context context = this.gridActivity;
        String url = context.getResources().getString(R.string.publisher_url);
        try {
            // Opens the publisher url in any app handling VIEW; a failure such as no matching app
            // is logged, not thrown.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
