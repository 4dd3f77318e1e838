/*
 * Shows a grid of sticker drawables sorted into seven categories and hands the one the user taps
 * back to the screen that started this activity. onCreate fills one list of drawable resource ids
 * per category, wraps each list in its own adapter and attaches the candy adapter first; the
 * category image views then only swap which adapter the single GridView holds. Each adapter
 * returns the boxed drawable id as the item for a position, so onItemClick can read the id
 * straight from the grid, put it on the launching Intent and finish with RESULT_OK. The seven
 * adapter classes share the same code and the same cell layout.
 */
package tree.collage.collage.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import tree.collage.maker.circle.R;

import unnamed.BaseActivity;

public class StickerListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Drawable resource ids for the birthday category, in display order; filled once in onCreate
     * and passed by reference to its adapter, so grid position n shows element n of this list.
     */
    private List<Integer> birthdayStickers;
    /**
     * The seven tab image views are looked up in onCreate and serve only as click targets; each
     * click swaps the grid's adapter, and nothing here records which tab is selected.
     */
    ImageView candyTab;
    private List<Integer> candyStickers;
    ImageView comicTab;
    private List<Integer> comicStickers;
    ImageView emotionTab;
    private List<Integer> emotionStickers;
    ImageView loveBirdTab;
    private List<Integer> loveBirdStickers;
    ImageView loveTab;
    private List<Integer> loveStickers;
    ImageView monsterTab;
    private List<Integer> monsterStickers;
    ImageView birthdayTab;
    /**
     * The one grid shared by every category; whatever adapter it currently holds decides both what
     * is drawn and which id onItemClick returns.
     */
    private GridView stickerGrid;

    /**
     * Adapter for the candy list: each cell is an item_frame layout whose iv_sticker image shows
     * one drawable id, and the item for a position is that id itself. The other six adapters below
     * repeat this code unchanged for their own lists.
     */
    static class CandyStickerAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> stickers;

        /**
         * Keeps the given context and the list itself, not a copy; the context is used only to get
         * a LayoutInflater in getView.
         */
        public CandyStickerAdapter(Context context, List<Integer> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        /**
         * Returns the boxed drawable id, which onItemClick reads back through the grid's
         * getItemAtPosition and casts to Integer, so this must stay an Integer.
         */
        public Object getItem(int i) {
            return getSticker(i);
        }

        /**
         * The grid only asks for positions 0 to size minus one, which keeps getSticker in range;
         * an empty list gives an empty grid and no clicks.
         */
        public int getCount() {
            return this.stickers.size();
        }

        /**
         * Plain list lookup with no bounds check; an index outside the list throws
         * IndexOutOfBoundsException.
         */
        public Integer getSticker(int index) {
            return this.stickers.get(index);
        }

        /**
         * The id is just the position, so every category reports ids 0, 1, 2 and so on;
         * onItemClick ignores it and uses the item instead.
         */
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a recycled cell when the grid offers one, else inflates item_frame, then points
         * its iv_sticker at this position's drawable. Because every adapter here inflates the same
         * layout, a recycled view always has an iv_sticker to find.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflating with a null root means the layout_ attributes on the root of
                // item_frame are not applied to the cell; the other adapters mark this same call
                // with the InflateParams lint suppression.
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_frame, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getSticker(position).intValue());
            // Returning the view that came in lets the grid keep recycling one cell per visible
            // slot instead of inflating a new one for every position.
            return convertView;
        }
    }

    /**
     * Same code as CandyStickerAdapter, fed the comic list of 20 ids.
     */
    static class ComicStickerAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> stickers;

        public ComicStickerAdapter(Context context, List<Integer> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        public Object getItem(int i) {
            return getSticker(i);
        }

        public int getCount() {
            return this.stickers.size();
        }

        public Integer getSticker(int index) {
            return this.stickers.get(index);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * The annotation only silences the lint warning about the null-root inflate below; it
         * changes nothing at run time.
         */
        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_frame, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getSticker(position).intValue());
            return convertView;
        }
    }

    /**
     * Same code as CandyStickerAdapter, fed the emotion list of 20 ids.
     */
    static class EmotionStickerAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> stickers;

        public EmotionStickerAdapter(Context context, List<Integer> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        public Object getItem(int i) {
            return getSticker(i);
        }

        public int getCount() {
            return this.stickers.size();
        }

        public Integer getSticker(int index) {
            return this.stickers.get(index);
        }

        public long getItemId(int i) {
            return i;
        }

        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_frame, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getSticker(position).intValue());
            return convertView;
        }
    }

    /**
     * Same code as CandyStickerAdapter, fed the love bird list.
     */
    static class LoveBirdStickerAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> stickers;

        public LoveBirdStickerAdapter(Context context, List<Integer> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        public Object getItem(int i) {
            return getSticker(i);
        }

        public int getCount() {
            return this.stickers.size();
        }

        public Integer getSticker(int index) {
            return this.stickers.get(index);
        }

        public long getItemId(int i) {
            return i;
        }

        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_frame, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getSticker(position).intValue());
            return convertView;
        }
    }

    /**
     * Same code as CandyStickerAdapter, fed the love list of 20 ids.
     */
    static class LoveStickerAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> stickers;

        public LoveStickerAdapter(Context context, List<Integer> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        public Object getItem(int i) {
            return getSticker(i);
        }

        public int getCount() {
            return this.stickers.size();
        }

        public Integer getSticker(int index) {
            return this.stickers.get(index);
        }

        public long getItemId(int i) {
            return i;
        }

        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_frame, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getSticker(position).intValue());
            return convertView;
        }
    }

    /**
     * Same code as CandyStickerAdapter, fed the monster list, the largest at 36 ids.
     */
    static class MonsterStickerAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> stickers;

        public MonsterStickerAdapter(Context context, List<Integer> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        public Object getItem(int i) {
            return getSticker(i);
        }

        public int getCount() {
            return this.stickers.size();
        }

        public Integer getSticker(int index) {
            return this.stickers.get(index);
        }

        public long getItemId(int i) {
            return i;
        }

        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_frame, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getSticker(position).intValue());
            return convertView;
        }
    }

    /**
     * Same code as CandyStickerAdapter, fed the birthday list of 16 ids.
     */
    static class BirthdayStickerAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> stickers;

        public BirthdayStickerAdapter(Context context, List<Integer> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        public Object getItem(int i) {
            return getSticker(i);
        }

        public int getCount() {
            return this.stickers.size();
        }

        public Integer getSticker(int index) {
            return this.stickers.get(index);
        }

        public long getItemId(int i) {
            return i;
        }

        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_frame, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getSticker(position).intValue());
            return convertView;
        }
    }

    /**
     * Nothing on this path calls setResult; finish() runs before the superclass's back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the whole screen in one pass: the layout first, since every findViewById below looks
     * inside it, then the grid's click listener, then the seven id lists with one adapter each,
     * and last the tab listeners that capture those adapters. The candy adapter is attached as
     * soon as it exists so the grid shows candy before any tab is tapped.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // Declared without values but assigned exactly once below, these locals are effectively
        // final, which is what lets the anonymous tab listeners capture them; assigning any of
        // them a second time would stop the build.
        CandyStickerAdapter candyAdapter;
        ComicStickerAdapter comicAdapter;
        EmotionStickerAdapter emotionAdapter;
        LoveBirdStickerAdapter loveBirdAdapter;
        LoveStickerAdapter loveAdapter;
        MonsterStickerAdapter monsterAdapter;

        super.onCreate(savedInstanceState);
        // Must come before the lookups, otherwise findViewById finds no views and the listener
        // calls below fail with a NullPointerException.
        setContentView(R.layout.activity_sticker_selector);
        this.candyTab = findViewById(R.id.Candy);
        this.comicTab = findViewById(R.id.Comic);
        this.emotionTab = findViewById(R.id.Emotion);
        this.loveBirdTab = findViewById(R.id.LoveBird);
        this.loveTab = findViewById(R.id.Love);
        this.monsterTab = findViewById(R.id.Monster);
        this.birthdayTab = findViewById(R.id.Birthday);

        this.stickerGrid = findViewById(R.id.gv);
        // One listener serves every category, because replacing the grid's adapter later leaves
        // this listener in place.
        this.stickerGrid.setOnItemClickListener(this);

        // Candy ids go in order candy_01 to candy_20, so grid position 0 is candy_01 and position
        // 19 is candy_20.
        this.candyStickers = new ArrayList<>();
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_01));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_02));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_03));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_04));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_05));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_06));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_07));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_08));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_09));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_10));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_11));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_12));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_13));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_14));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_15));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_16));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_17));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_18));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_19));
        this.candyStickers.add(Integer.valueOf(R.drawable.candy_20));
        candyAdapter = new CandyStickerAdapter(this, this.candyStickers);
        // Candy is the category shown when the screen opens; the other adapters are only built
        // here and wait for their tab.
        this.stickerGrid.setAdapter(candyAdapter);

        // Comic ids run comic_01 to comic_20 in display order, like the candy list.
        this.comicStickers = new ArrayList<>();
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_01));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_02));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_03));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_04));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_05));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_06));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_07));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_08));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_09));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_10));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_11));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_12));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_13));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_14));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_15));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_16));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_17));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_18));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_19));
        this.comicStickers.add(Integer.valueOf(R.drawable.comic_20));

        // Built now but not attached; the comic tab's listener is the only place it reaches the
        // grid.
        comicAdapter = new ComicStickerAdapter(this, this.comicStickers);

        this.emotionStickers = new ArrayList<>();
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_01));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_02));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_03));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_04));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_05));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_06));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_07));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_08));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_09));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_10));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_11));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_12));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_13));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_14));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_15));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_16));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_17));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_18));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_19));
        this.emotionStickers.add(Integer.valueOf(R.drawable.emotion_20));
        emotionAdapter = new EmotionStickerAdapter(this, this.emotionStickers);

        // The love bird list is shorter, 9 ids, so a tap in that grid can only reach positions 0
        // to 8.
        this.loveBirdStickers = new ArrayList<>();
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_01));
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_02));
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_03));
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_04));
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_05));
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_06));
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_07));
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_08));
        this.loveBirdStickers.add(Integer.valueOf(R.drawable.love_bird_09));

        loveBirdAdapter = new LoveBirdStickerAdapter(this, this.loveBirdStickers);

        // Love ids use a different naming, love_s1 to love_s20, but display order is still
        // insertion order: position 9 is love_s10.
        this.loveStickers = new ArrayList<>();
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s1));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s2));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s3));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s4));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s5));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s6));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s7));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s8));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s9));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s10));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s11));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s12));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s13));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s14));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s15));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s16));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s17));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s18));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s19));
        this.loveStickers.add(Integer.valueOf(R.drawable.love_s20));

        loveAdapter = new LoveStickerAdapter(this, this.loveStickers);

        // Monster holds 36 ids; tapping the third cell gives position 2 and returns monster_03.
        this.monsterStickers = new ArrayList<>();
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_01));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_02));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_03));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_04));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_05));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_06));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_07));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_08));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_09));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_10));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_11));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_12));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_13));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_14));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_15));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_16));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_17));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_18));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_19));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_20));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_21));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_22));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_23));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_24));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_25));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_26));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_27));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_28));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_29));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_30));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_31));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_32));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_33));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_34));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_35));
        this.monsterStickers.add(Integer.valueOf(R.drawable.monster_36));

        monsterAdapter = new MonsterStickerAdapter(this, this.monsterStickers);
        this.birthdayStickers = new ArrayList<>();
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday01));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday02));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday03));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday04));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday05));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday06));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday07));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday08));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday09));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday10));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday11));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday12));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday13));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday14));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday15));
        this.birthdayStickers.add(Integer.valueOf(R.drawable.birthday16));

        // Declared at its assignment, unlike the other adapters, but just as effectively final for
        // the birthday listener.
        BirthdayStickerAdapter birthdayAdapter = new BirthdayStickerAdapter(this, this.birthdayStickers);

        // Each tab listener only calls setAdapter with an adapter captured from onCreate; tapping
        // the same tab twice just sets the same adapter again, and no list is rebuilt.
        this.candyTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the candy tab forces the grid visible; the other tabs swap the adapter and
                // leave visibility as it is.
                StickerListActivity.this.stickerGrid.setVisibility(View.VISIBLE);
                StickerListActivity.this.stickerGrid.setAdapter(candyAdapter);
            }
        });

        this.comicTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StickerListActivity.this.stickerGrid.setAdapter(comicAdapter);
            }
        });

        this.emotionTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StickerListActivity.this.stickerGrid.setAdapter(emotionAdapter);
            }
        });

        this.loveBirdTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StickerListActivity.this.stickerGrid.setAdapter(loveBirdAdapter);
            }
        });

        this.loveTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StickerListActivity.this.stickerGrid.setAdapter(loveAdapter);
            }
        });

        this.monsterTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StickerListActivity.this.stickerGrid.setAdapter(monsterAdapter);
            }
        });

        // No list changes after onCreate, so switching back to any category shows the same ids as
        // before.
        this.birthdayTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StickerListActivity.this.stickerGrid.setAdapter(birthdayAdapter);
            }
        });
    }

    /**
     * Runs for a tap in whichever category is showing: the grid's current adapter turns the
     * position into a drawable id, and that id is sent back before the activity closes. Example:
     * with the comic tab shown, tapping the fifth cell gives position 4 and the id of comic_05.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition delegates to the adapter's getItem, which returns the boxed id; the
        // cast unboxes it to an int.
        int resID = (Integer) adapterView.getItemAtPosition(position);
        // A non-positive id is treated as no sticker: the tap is ignored and the activity stays
        // open.
        if (resID > 0) {
            // The launching Intent itself becomes the result data, so any extras the caller put on
            // it go back alongside res.
            Intent intent = getIntent();
            intent.putExtra("res", resID);
            // The caller reads the chosen drawable id from the "res" extra.
            setResult(RESULT_OK, intent);
            // setResult has to come before finish for the result to reach the starting screen.
            finish();
        }
    }
}
