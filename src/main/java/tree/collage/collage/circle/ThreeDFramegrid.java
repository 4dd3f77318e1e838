package tree.collage.collage.circle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import tree.collage.maker.circle.R;

import unnamed.BaseActivity;
import unnamed.FontHolder;

/**
 * A frame screen: opens the text editor and the sticker picker, and shows the sticker picked and
 * the text bitmap that the editor handed over. The frame screens differ in their number alone.
 */
public abstract class ThreeDFramegrid extends BaseActivity {

    private static final int REQUEST_STICKER = 1;

    /** The text bitmap last handed to each frame screen, by its number. */
    private static final SparseArray<Bitmap> textBitmaps = new SparseArray<>();

    private final int frameType;

    private ImageView stickerView;
    private ImageView textView;

    ThreeDFramegrid(int frameType) {
        this.frameType = frameType;
    }

    static void setTextBitmap(int frameType, Bitmap bitmap) {
        textBitmaps.put(frameType, bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framegrid);
        stickerView = findViewById(R.id.iv_frame_sticker);
        textView = findViewById(R.id.iv_frame_text);

        findViewById(R.id.btn_add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontHolder.frameType = frameType;
                startActivity(new Intent(ThreeDFramegrid.this, TextActivity.class));
            }
        });
        findViewById(R.id.btn_add_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ThreeDFramegrid.this, StickerListActivity.class), REQUEST_STICKER);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bitmap bitmap = textBitmaps.get(frameType);
        if (bitmap != null) {
            textView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STICKER && resultCode == RESULT_OK && data != null) {
            stickerView.setImageResource(data.getIntExtra("res", 0));
        }
    }
}
