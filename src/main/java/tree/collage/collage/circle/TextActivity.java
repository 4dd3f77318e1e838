/*
 * Provides a screen for styling a line of text before it is placed in a frame grid. Each keystroke
 * in the input is copied into a preview view. Seek bars set letter spacing, text size and a shadow
 * layer, and grids pick a typeface, a solid color or a bitmap shader from one of three image sets.
 * Four tab buttons switch which panel is visible. Shadow blur, offsets and color live in fields so
 * any one control can re-apply the whole shadow. On Done the preview is drawn into a bitmap and
 * handed to a frame grid screen chosen by FontHolder.frameType (4 or 5), and back navigates to
 * that same screen.
 */
package tree.collage.collage.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import tree.collage.maker.circle.R;
import unnamed.ColorAdapter;
import unnamed.ColorDialog;
import unnamed.ColorPickerDialogBuilder;
import unnamed.ColorPickerStyle;
import unnamed.FontHolder;
import unnamed.OnColorChangeListener;
import unnamed.OnColorConfirmListener;
import unnamed.OnColorSelectListener;
import unnamed.ShaderAdapter;
import unnamed.BaseActivity;

public class TextActivity extends BaseActivity {

    /**
     * Grid positions 0 to 7 in ColorItemClickListener index this array directly, while position 8
     * opens the picker instead, so its length must stay equal to colorResources minus its last
     * entry.
     */
    private int[] colorPalette = {Color.parseColor("#0084FF"), Color.parseColor("#20CEF5"), Color.parseColor("#FFC300"),
            Color.parseColor("#FA3C4C"), Color.parseColor("#019587"),
            Color.parseColor("#13CF13"), Color.parseColor("#FF7E29"), Color.parseColor("#E68585")};

    /**
     * FontAdapter shows these names in order, but FontItemClickListener maps positions 0 to 13 to
     * its own string literals, so adding or reordering a font here needs the same change there.
     */
    private final String[] fontFileNames = {"a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF", "g.TTF", "h.TTF", "i.TTF", "j.TTF",
            "k.TTF", "l.TTF", "m.TTF", "n.OTF", "o.TTF",};

    /**
     * Nine swatch images for the color grid; the ninth, at index 8, is the entry that opens the
     * custom color picker.
     */
    private final int[] colorResources = {R.mipmap.color1,
            R.mipmap.color2, R.mipmap.color3, R.mipmap.color4, R.mipmap.color5,
            R.mipmap.color6, R.mipmap.color7, R.mipmap.color8, R.mipmap.color,};

    /**
     * Three shader image sets of twelve entries each; shaderType 0, 1 and 2 select candy, metal
     * and texture, and the tapped grid position indexes straight into the active set.
     */
    public static int[] candyShaders = {R.mipmap.g1, R.mipmap.g2, R.mipmap.g3, R.mipmap.g4,
            R.mipmap.g5, R.mipmap.g6, R.mipmap.g7, R.mipmap.g8, R.mipmap.g9, R.mipmap.g10,
            R.mipmap.g11, R.mipmap.g12};
    public static int[] metalShaders = {R.mipmap.g13, R.mipmap.g14, R.mipmap.g15, R.mipmap.g16,
            R.mipmap.g17, R.mipmap.g18, R.mipmap.g19, R.mipmap.g20, R.mipmap.g21, R.mipmap.g22,
            R.mipmap.g23, R.mipmap.g24};
    public static int[] textureShaders = {R.mipmap.g25, R.mipmap.g26, R.mipmap.g27, R.mipmap.g28,
            R.mipmap.g29, R.mipmap.g30, R.mipmap.g31, R.mipmap.g32, R.mipmap.g33, R.mipmap.g34,
            R.mipmap.g35, R.mipmap.g36,};


    /**
     * All formatting controls write to this view's paint, typeface and shadow, and Done rasterizes
     * it.
     */
    private LetterSpacingTextView previewText;
    SeekBar textSizeBar, letterSpacingBar , shadowBlurBar , shadowXBar , shadowYBar;
    EditText contentInput;
    LinearLayout shaderLayout ;
    ScrollView formatScroll ;
    GridView colorGrid ;
    GridView fontGrid ;
    GridView shaderGrid ;
    private Context context ;
    ImageView formatButton ;
    ImageView fontsButton ;
    ImageView shaderButton ;
    ImageView colorButton ;
    private ImageView shadowColorButton ;
    private ShaderAdapter shaderAdapter;
    ImageView candyButton , metalButton , textButton ;
    /**
     * Holds the last decoded shader image; if shaderType matched none of the three sets, the
     * previous image would be reused.
     */
    private Bitmap shaderBitmap;
    /**
     * Passed as the starting color of ColorDialog and updated on each change it reports; palette
     * picks leave it unchanged.
     */
    int currentTextColor= Color.RED ;
    /**
     * The default of 0 matches the candy set that onCreate loads into the shader grid first.
     */
    int shaderType ;
    /**
     * dialogColor is the starting color offered by the shadow picker; shadowColor is the color
     * used in every setShadowLayer call.
     */
    private int  dialogColor = Color.WHITE, shadowColor = Color.WHITE  ;
    /**
     * Last progress of each shadow seek bar, kept because setShadowLayer replaces the whole layer
     * and each control must pass all four values again.
     */
    int shadowBlur , shadowX , shadowY ;

    /**
     * Only onTextChanged acts, and it copies the whole current input rather than just the changed
     * range.
     */
    TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            previewText.setText(contentInput.getText().toString());
        }

        public void afterTextChanged(Editable s)
        {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the editor fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.textactivity);
        // Kept so the anonymous click listener can pass this activity to the shadow picker
        // builder.
        this.context = this;
        contentInput = findViewById(R.id.txtContent);
        contentInput.addTextChangedListener(contentWatcher);
        previewText = findViewById(R.id.txtPreview);
        formatScroll = findViewById(R.id.FontFormate);
        formatButton = findViewById(R.id.btnFormat);
        fontsButton = findViewById(R.id.btnFonts);
        shaderButton = findViewById(R.id.btnShader);
        colorButton = findViewById(R.id.btnColor);
        letterSpacingBar = findViewById(R.id.seekbar1);
        letterSpacingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The raw progress is used as the spacing value, so its range is set by the bar's
                // maximum in the layout.
                previewText.setLetterSpacing(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });

        textSizeBar = findViewById(R.id.sb_size);
        // Set before the listener is attached, so no callback fires and the preview keeps its
        // layout size until the bar is moved.
        textSizeBar.setProgress(20);
        textSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The offset keeps text from shrinking to nothing: progress 0 gives size 10 and
                // progress 20 gives 30, in scaled pixels, the unit setTextSize(float) uses.
                previewText.setTextSize(progress + 10);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });

        shadowColorButton = findViewById(R.id.shadowcolor);
        shadowColorButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
               // Only the positive button acts; the change, select and cancel callbacks are empty.
               ColorPickerDialogBuilder.with(context)
                .setTitle("Choose color")
                .setInitialColor(dialogColor)
                .setTheme(ColorPickerStyle.Theme.FLOWER)
                        .setDensity(12)
                        .setOnColorChangeListener(new OnColorChangeListener() {
                            @Override
                            public void onColorChange(int color) {

                            }
                        })
                        .setOnColorSelectListener(new OnColorSelectListener() {
                            @Override
                            public void onColorSelect(int selectedColor) {

                            }
                        })
                        .setPositiveButton("Ok", new OnColorConfirmListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
                                shadowColor = color;
                                // A blur radius of 0 removes the shadow layer, so a color picked
                                // while the blur bar is at zero shows no shadow until blur is
                                // raised.
                                previewText.setShadowLayer(shadowBlur , shadowX , shadowY , shadowColor );
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .build()
                        .show();
            }
        });

        shadowBlurBar = findViewById(R.id.shadowblur);
        shadowBlurBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                shadowBlur = progress;
                // Re-applies the current offsets and color with the new radius; at progress 0 the
                // shadow disappears.
                previewText.setShadowLayer(shadowBlur , shadowX , shadowY , shadowColor );
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });

        shadowXBar = findViewById(R.id.shadowx);
        shadowXBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                shadowX = progress;
                // Progress is never negative with the bar's default minimum, so this offset can
                // only push the shadow one way along each axis.
                previewText.setShadowLayer(shadowBlur , shadowX , shadowY , shadowColor );
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });

        shadowYBar = findViewById(R.id.shadowy);
        shadowYBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                shadowY = progress;
                previewText.setShadowLayer(shadowBlur , shadowX , shadowY , shadowColor );
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });


        fontGrid = findViewById(R.id.lstFonts1);
        // The activity is passed both as owner and as context; the adapter uses the first to
        // inflate rows and the second to load fonts.
        fontGrid.setAdapter(new FontAdapter(this,this, fontFileNames));
        fontGrid.setOnItemClickListener(new TextActivity.FontItemClickListener(this));

        colorGrid = findViewById(R.id.gridview_color);
        // Swatch positions 0 to 7 line up with colorPalette, and position 8 is the picker entry.
        colorGrid.setAdapter(new ColorAdapter(getApplicationContext(), colorResources));
        colorGrid.setOnItemClickListener(new TextActivity.ColorItemClickListener(this));

        shaderLayout = findViewById(R.id.shader_layout);
        shaderGrid = findViewById(R.id.gridview_shader);
        shaderAdapter = new ShaderAdapter(getApplicationContext(), candyShaders);
        shaderGrid.setAdapter(shaderAdapter);
        shaderGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // shaderType picks the set and position indexes it; positions stay within range
                // because the adapter was built from the same array when the type was set.
                if (shaderType == 0) {
                    shaderBitmap = BitmapFactory.decodeResource(getResources(),candyShaders[position]);
                } else if (shaderType == 1) {
                    shaderBitmap = BitmapFactory.decodeResource(getResources(), metalShaders[position]);
                } else if (shaderType == 2) {
                    shaderBitmap = BitmapFactory.decodeResource(getResources(), textureShaders[position]);
                }
                Paint paint = previewText.getPaint();
                // MIRROR reflects the image at its edges, so text larger than the bitmap is
                // covered without hard seams.
                BitmapShader shader = new BitmapShader(shaderBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                // While a shader is on the paint it fills the glyphs instead of the text color;
                // palette picks remove it by setting null.
                paint.setShader(shader);
                // The paint was changed directly rather than through a TextView setter, so a
                // redraw must be requested by hand.
                previewText.invalidate();
            }
        });

        candyButton = findViewById(R.id.candy);
        candyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type and adapter change together so later taps index the array the grid now
                // shows; the shader already applied stays until a new pick.
                shaderType = 0 ;
                shaderAdapter = new ShaderAdapter(getApplicationContext(), candyShaders);
                shaderGrid.setAdapter(shaderAdapter);
            }
        });
        metalButton = findViewById(R.id.metal);
        metalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaderType = 1 ;
                shaderAdapter = new ShaderAdapter(getApplicationContext(), metalShaders);
                shaderGrid.setAdapter(shaderAdapter);
            }
        });
        textButton = findViewById(R.id.text);
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                shaderType = 2 ;
                shaderAdapter = new ShaderAdapter(getApplicationContext(), textureShaders);
                shaderGrid.setAdapter(shaderAdapter);
            }
        });

        formatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Exactly one of the four panels is shown at a time; each tab button sets all four
                // so no earlier panel stays visible.
                formatScroll.setVisibility(View.VISIBLE);
                fontGrid.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                shaderLayout.setVisibility(View.GONE);
            }
        });
        fontsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                formatScroll.setVisibility(View.GONE);
                fontGrid.setVisibility(View.VISIBLE);
                colorGrid.setVisibility(View.GONE);
                shaderLayout.setVisibility(View.GONE);
            }
        });
        shaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               formatScroll.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                shaderLayout.setVisibility(View.VISIBLE);
            }
        });
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                formatScroll.setVisibility(View.GONE);
                fontGrid.setVisibility(View.GONE);
                colorGrid.setVisibility(View.VISIBLE);
                shaderLayout.setVisibility(View.GONE);
            }
        });
    }

    public void showColorPicker()
    {
        // Each change is applied at once and stored, so the next opening starts from the last
        // chosen color.
        new ColorDialog(TextActivity.this, currentTextColor, new ColorDialog.Listener() {
            @Override
            public void onDialogShow(ColorDialog colorDialog) {

            }
            @Override
            public void onColorChanged(ColorDialog colorDialog, int color) {
                previewText.setTextColor(color);
                currentTextColor = color;
            }
        }).show();
    }

    @Override
    public void onBackPressed() {

        // For any frameType other than 4 or 5 the method returns without calling super, so the
        // screen stays open.
        if (FontHolder.frameType == 4) {
            Intent intent = new Intent(TextActivity.this, Four_ThreeDFramegrid.class);
            // CLEAR_TOP removes any activities above an existing instance of the target in the
            // task, and finish closes this screen too.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        else if ( FontHolder.frameType == 5) {

            Intent intent = new Intent(TextActivity.this, Five_ThreeDFramegrid.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Supplies the Done item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_picker, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The action bar up button, handled like back.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.Done)
        {
            // Blank or whitespace-only text skips rasterizing, but finish below still runs, so the
            // screen closes without handing over a bitmap.
            if ((this.previewText.getText() != null) && (this.previewText.getText().toString().trim().length() > 0))
            {
                if (FontHolder.frameType == 4)
                {
                    // The bitmap takes the preview's laid-out size, and createBitmap throws if
                    // width or height is zero. ARGB_8888 keeps the area around the glyphs
                    // transparent.
                    Bitmap bitmap = Bitmap.createBitmap(this.previewText.getWidth(), this.previewText.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    this.previewText.draw(canvas);
                    // The static setter is how the bitmap reaches the grid screen, since no intent
                    // extra carries it.
                    Four_ThreeDFramegrid.setBitmap(bitmap);
                }

                else if ( FontHolder.frameType == 5)
                {
                    Bitmap bitmap = Bitmap.createBitmap(this.previewText.getWidth(), this.previewText.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    this.previewText.draw(canvas);
                    // Same steps as the frameType 4 branch, delivered to the other grid screen.
                    Five_ThreeDFramegrid.setBitmap(bitmap);
                }

            }
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps color grid taps to either the custom picker or a fixed palette color.
     */
    class ColorItemClickListener implements AdapterView.OnItemClickListener
    {
        final TextActivity activity;

        ColorItemClickListener(TextActivity activity)
        {
            this.activity = activity;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            // Index 8 is the last swatch; the other positions index colorPalette directly.
            if (i ==  8) {
                showColorPicker();
            } else {
                // The shader must be cleared first, or it would keep covering the new solid color.
                previewText.getPaint().setShader(null);
                previewText.setTextColor(colorPalette[i]);
            }

        }
    }

    /**
     * Loads the tapped font from assets on each tap; a position above 13 matches no branch and
     * leaves the typeface unchanged.
     */
    class FontItemClickListener implements AdapterView.OnItemClickListener
    {
        final TextActivity activity;

        FontItemClickListener(TextActivity activity)
        {
            this.activity = activity;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            if (i == 0) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "a.ttf"));
            } else if (i == 1) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "b.ttf"));
            } else if (i == 2) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "c.ttf"));
            } else if (i == 3) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "d.TTF"));
            } else if (i == 4) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "e.TTF"));
            } else if (i == 5) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "g.TTF"));
            } else if (i == 6) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "h.TTF"));
            } else if (i == 7) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "i.TTF"));
            } else if (i == 8) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "j.TTF"));
            } else if (i == 9) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "k.TTF"));
            } else if (i == 10) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "l.TTF"));
            } else if (i == 11) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "m.TTF"));
            } else if (i == 12) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "n.OTF"));
            } else
            if (i == 13) {
                previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "o.TTF"));
            }

        }
    }

    /**
     * Lists the font files as sample rows; getItem returns null and getItemId returns the
     * position.
     */
    public class FontAdapter extends BaseAdapter
    {
        final TextActivity activity;

        Context context;

        String fontFiles[];

        public FontAdapter(TextActivity activity, Context context, String[] fontFiles)
        {
            this.activity = activity;
            this.context = context;
            this.fontFiles = fontFiles;
        }

        public int getCount()
        {

            return fontFiles.length;

        }

        public Object getItem(int position)
        {
            return null;
        }

        public long getItemId(int position)
        {
            return position;
        }

        /**
         * A new row is inflated on every call and convertView is never reused, which is why the
         * lint warning is suppressed.
         */
        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent)
        {

                View inflate  = activity.getLayoutInflater().inflate(R.layout.spinner1, parent, false);
                TextView textView = inflate.findViewById(R.id.textViewFont);
                textView.setText(fontFiles[position]);
                // A typeface is created from assets for each row on each getView call.
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
                // This replaces the file name set above, so each row shows the sample word in its
                // own font.
                textView.setText("Text");
                return inflate;
        }
    }
}
