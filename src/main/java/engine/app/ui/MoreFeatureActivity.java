/*
 * Shows a card whose banner image Picasso loads from the bannerurl extra, and opens the clickurl
 * extra through an ACTION_VIEW intent when the card is tapped. onCreate stores clickUrl in a field
 * so the click listener can read it, and openUrl starts whatever activity handles the parsed URI.
 */
package engine.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;

import resources.ViewIds;
import resources.MoreFeatureLayout;

public class MoreFeatureActivity extends Activity {
    private String clickUrl;

    public void openUrl(Context context, String clickUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MoreFeatureLayout.layout);
        CardView cardView = findViewById(ViewIds.cardView);
        ImageView bannerImage = findViewById(ViewIds.bannerImage);
        Intent intent = getIntent();
        clickUrl = intent.getStringExtra("clickurl");
        String bannerUrl = intent.getStringExtra("bannerurl");
        // Without bannerurl, the image view keeps whatever the layout gives it.
        if (bannerUrl != null) {
            Picasso.get().load(bannerUrl).into(bannerImage);
        }

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickUrl != null) {
                    openUrl(MoreFeatureActivity.this, clickUrl);
                }
            }
        });

    }
}
