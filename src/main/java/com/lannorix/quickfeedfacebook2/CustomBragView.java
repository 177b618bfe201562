/*
 * Compound view that shows an icon with an optional badge holding a count string. Each constructor
 * inflates view_brag into itself and finds the icon, badge background and count text. Only the
 * attribute-set constructor also reads the iconMain attribute as the starting icon. setCount shows
 * the badge with the given text, and hideBragView hides it again while keeping its space.
 */
package com.lannorix.quickfeedfacebook2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomBragView extends RelativeLayout {

    private ImageView imgMain;
    private RelativeLayout imgNoty;
    private TextView tvCount;
    private Drawable icon;


    public CustomBragView(Context context) {
        super(context);
        initView();
    }

    public ImageView getImgMain() {
        return imgMain;
    }

    public CustomBragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Recycling in finally returns the TypedArray even if reading throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomBragView, 0, 0
        );
        try {
            icon = ta.getDrawable(R.styleable.CustomBragView_iconMain);
        } finally {
            ta.recycle();
        }
        // Must run after icon is read, since findViews applies it. The other constructors leave
        // icon null, so imgMain starts with no image.
        initView();

    }

    public CustomBragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // attachToRoot true makes this view the parent of the inflated children, so findViewById
        // on this view finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_brag, this, true);
        findViews();
    }

    private void findViews() {
        imgMain = findViewById(R.id.imgMain);
        imgNoty = findViewById(R.id.imgNoty);
        tvCount = findViewById(R.id.tvCount);
        imgMain.setImageDrawable(icon);
    }

    /**
     * getDrawable throws Resources.NotFoundException if the id is not a drawable; requestLayout
     * lets the view remeasure if the new image has another size.
     */
    public void setImageMain(int idDrawable) {
        imgMain.setImageDrawable(getResources().getDrawable(idDrawable));
        requestLayout();
    }

    public void hideBragView() {
        // INVISIBLE rather than GONE keeps the badge's space, so the icon does not shift when a
        // count appears or disappears.
        imgNoty.setVisibility(View.INVISIBLE);
        tvCount.setVisibility(View.INVISIBLE);
    }

    /**
     * The count is shown as given, with no parsing or limit applied.
     */
    public void setCount(String strCount) {
        imgNoty.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        tvCount.setText(strCount);
    }

}
