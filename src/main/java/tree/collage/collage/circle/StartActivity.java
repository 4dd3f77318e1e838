package tree.collage.collage.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tree.collage.maker.circle.R;

import unnamed.BaseActivity;

/**
 * The home screen: on to the photo picker or one of the two frame screens.
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        openOnClick(R.id.btn_select_photo, SelectPhotoActivity.class);
        openOnClick(R.id.btn_frame_four, Four_ThreeDFramegrid.class);
        openOnClick(R.id.btn_frame_five, Five_ThreeDFramegrid.class);
    }

    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, screen));
            }
        });
    }
}
