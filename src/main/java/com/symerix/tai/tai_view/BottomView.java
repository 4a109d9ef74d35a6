/*
 * Builds a bottom navigation row of icon-and-label tabs from parallel lists of titles and images.
 * When center mode is on and the title count is even, a larger center image button is inserted in
 * the middle. Callers configure the bar through the chained setters, call build() once, and
 * register a listener through setOnClick before any tap. A tap repaints every label to the normal
 * color and reloads the unselected images through resetColors, then highlights the tapped tab and
 * reports an index to ItemSelectListener. setPosition applies the same highlight from code without
 * calling the listener.
 */
package com.symerix.tai.tai_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏控件，可选在中间放置一个大图按钮（centerMode）。
 * 先用各 set 方法配置，再调用 build() 生成各项。
 */
public class BottomView extends LinearLayout {


    /**
     * itemLayout, itemImage and textView only hold the item built most recently; the matching
     * lists keep every item in build order.
     */
    public LinearLayout itemLayout;
    public List<LinearLayout> layouts;

    public ImageView itemImage;
    public List<ImageView> imageViews;

    public TextView textView;
    public List<TextView> textViews;

    /**
     * titles, images and selectedImages are read by the same index, so images and selectedImages
     * need at least as many entries as titles.
     */
    public List<String> titles;
    public List<Object> images;
    public List<Object> selectedImages;
    public int normalColor;
    public int selectedColor;

    /**
     * Passed to TextView.setTextSize(float), which treats the value as sp.
     */
    public int textSize = 10;

    /**
     * Image and center sizes are raw pixel values handed to LayoutParams.
     */
    public int imageWidth = 80;
    public int imageHeight = 80;

    /**
     * Even when true, the center button is added only if the number of titles is even.
     */
    public boolean centerMode = true;

    public boolean centerAlignBottom = true;
    public int centerWidth = 200;
    public int centerHeight = 200;
    public int centerMarginBottom = 20;


    public Object centerImage;

    public Context context;

    public BottomView(Context context) {
        super(context);
        this.context = context;
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BottomView build(){
        // One LayoutParams object with weight 1 is shared by every tab, so the tabs split the row
        // width equally.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1.0f;
        layoutParams.gravity = Gravity.CENTER;
        LayoutParams imageParams = new LayoutParams(imageWidth, imageHeight);
        imageParams.gravity = Gravity.CENTER;
        imageViews = new ArrayList<>();
        layouts = new ArrayList<>();
        textViews = new ArrayList<>();
        this.setClipChildren(false);
        // In center mode, the odd and even branches build each tab the same way; only the even
        // branch inserts the center slot.
        if (centerMode) {
            for (int i = 0; i < titles.size(); i++) {
                int index = i;
                if (titles.size() % 2 != 0) {
                    textView = new TextView(context);
                    textView.setText(titles.get(i));
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setTextColor(normalColor);
                    textView.setTextSize(textSize);
                    textViews.add(textView);

                    itemImage = new ImageView(context);
                    Glide.with(context).load(images.get(i)).into(itemImage);
                    itemImage.setLayoutParams(imageParams);
                    imageViews.add(itemImage);

                    itemLayout = new LinearLayout(context);
                    itemLayout.setOrientation(LinearLayout.VERTICAL);
                    itemLayout.setLayoutParams(layoutParams);

                    itemLayout.addView(itemImage);
                    itemLayout.addView(textView);

                    layouts.add(itemLayout);
                }else {
                    textView = new TextView(context);
                    textView.setText(titles.get(i));
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setTextColor(normalColor);
                    textView.setTextSize(textSize);
                    textViews.add(textView);

                    itemImage = new ImageView(context);
                    Glide.with(context).load(images.get(i)).into(itemImage);
                    itemImage.setLayoutParams(imageParams);
                    imageViews.add(itemImage);

                    itemLayout = new LinearLayout(context);
                    itemLayout.setOrientation(LinearLayout.VERTICAL);
                    itemLayout.setLayoutParams(layoutParams);

                    // With 4 titles, i == 4 / 2 == 2, so the center view is added just before the
                    // third tab, and the children become tab0, tab1, center, tab2, tab3.
                    if (i == titles.size() / 2) {
                        // A bottom-aligned center image is clipped to the bar. Otherwise clipping
                        // stays off and the bottom margin lifts the image, which lets it draw
                        // outside the bar's bounds.
                        this.setClipChildren(true);
                        LayoutParams viewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        viewLayoutParams.gravity = Gravity.CENTER;
                        viewLayoutParams.weight = 1f;
                        LinearLayout viewLayout = new LinearLayout(context);
                        viewLayout.setLayoutParams(viewLayoutParams);
                        viewLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(centerWidth, centerHeight);
                        params.gravity = Gravity.CENTER;
                        if (!centerAlignBottom) {
                            this.setClipChildren(false);
                            params.setMargins(0, 0, 0, centerMarginBottom);
                        }

                        ImageView imageView = new ImageView(context);
                        Glide.with(context).load(centerImage).into(imageView);
                        imageView.setLayoutParams(params);
                        viewLayout.addView(imageView);
                        // The center container also goes into layouts, so in this case layouts has
                        // one more entry than textViews and imageViews.
                        layouts.add(viewLayout);

                        viewLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A center tap clears every highlight and reports index n/2 (2 for
                                // 4 titles), but it highlights nothing itself.
                                resetColors();
                                listener.onItemSelected(index);
                            }
                        });
                        this.addView(viewLayout);
                    }
                    itemLayout.addView(itemImage);
                    itemLayout.addView(textView);

                    layouts.add(itemLayout);
                }
                itemLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetColors();
                        // Highlighting uses the tab's own index into textViews and imageViews,
                        // which have no center entry.
                        textViews.get(index).setTextColor(selectedColor);
                        Glide.with(context).load(selectedImages.get(index)).into(imageViews.get(index));
                        // Reported positions count the center slot. With 4 titles, tab 1 reports
                        // 1, tab 2 reports 3 and tab 3 reports 4, while 2 belongs to the center.
                        if (titles.size() % 2 != 0) {
                            listener.onItemSelected(index);
                        }else {
                            if (index < titles.size() / 2) {
                                listener.onItemSelected(index);
                            }else {
                                listener.onItemSelected(index + 1);
                            }
                        }
                    }
                });
                this.addView(itemLayout);
            }
        } else {
            // Without center mode, every tab reports its own index, and the reported index equals
            // the list index.
            for (int i = 0; i < titles.size(); i++) {
                int index = i;
                textView = new TextView(context);
                textView.setText(titles.get(i));
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextColor(normalColor);
                textView.setTextSize(textSize);
                textViews.add(textView);

                itemImage = new ImageView(context);
                Glide.with(context).load(images.get(i)).into(itemImage);
                itemImage.setLayoutParams(imageParams);
                imageViews.add(itemImage);

                itemLayout = new LinearLayout(context);
                itemLayout.setOrientation(LinearLayout.VERTICAL);
                itemLayout.setLayoutParams(layoutParams);

                itemLayout.addView(itemImage);
                itemLayout.addView(textView);

                layouts.add(itemLayout);

                itemLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetColors();
                        textViews.get(index).setTextColor(selectedColor);
                        Glide.with(context).load(selectedImages.get(index)).into(imageViews.get(index));
                        listener.onItemSelected(index);
                    }
                });
                this.addView(itemLayout);
            }
        }
        return this;
    }

    public void resetColors() {
        // Covers every built tab, restoring normalColor and reloading the unselected image. It can
        // only run after build(), which creates textViews.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setTextColor(normalColor);
            Glide.with(context).load(images.get(i)).into(imageViews.get(i));
        }
    }

    public BottomView setCenterMarginBottom(int centerMarginBottom) {
        this.centerMarginBottom = centerMarginBottom;
        return this;
    }

    public BottomView setSelectedImages(List<Object> selectedImages) {
        this.selectedImages = selectedImages;
        return this;
    }

    /**
     * Sizes are read only inside build(), so setters called afterwards affect only a later build.
     */
    public BottomView setImageSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        return this;
    }

    public BottomView setCenterSize(int centerWidth, int centerHeight) {
        this.centerWidth = centerWidth;
        this.centerHeight = centerHeight;
        return this;
    }

    public BottomView setItems(List<String> titles, List<Object> images) {
        this.titles = titles;
        this.images = images;
        return this;
    }

    public BottomView setCenterMode(boolean centerMode) {
        this.centerMode = centerMode;
        return this;
    }

    public BottomView setCenterAlignBottom(boolean centerAlignBottom) {
        this.centerAlignBottom = centerAlignBottom;
        return this;
    }

    public BottomView setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public BottomView setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public ItemSelectListener listener;

    /**
     * The listener is called without a null check on every tap, so it must be set before the bar
     * is used.
     */
    public void setOnClick(ItemSelectListener listener){
        this.listener = listener;
    }

    public interface ItemSelectListener{
        void onItemSelected(int index);
    }

    /**
     * position is a tab index from 0 to n-1 with no center slot. In even center mode, the tab
     * reported as 3 with 4 titles is highlighted by passing 2. The listener is not notified.
     */
    public void setPosition(int position){
        resetColors();
        textViews.get(position).setTextColor(selectedColor);
        Glide.with(context).load(selectedImages.get(position)).into(imageViews.get(position));
    }
}
