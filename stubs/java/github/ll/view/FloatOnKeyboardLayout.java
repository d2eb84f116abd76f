// Stand-in for the FloatOnKeyboardLayout widget (github.ll.view): a LinearLayout that, while the soft
// keyboard is up, scrolls its content so that an anchor view stays a margin above the keyboard.
package github.ll.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class FloatOnKeyboardLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardPopupListener {
        /** true when the keyboard has come up, false when it has gone. */
        void onKeyboardPopup(boolean popup);
    }

    private View anchor;
    private OnKeyboardPopupListener popupListener;
    private int marginKeyboard;
    private boolean keyboardShown;

    public FloatOnKeyboardLayout(Context context) {
        super(context);
    }

    public FloatOnKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatOnKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view to keep above the keyboard. */
    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setPopupListener(OnKeyboardPopupListener listener) {
        this.popupListener = listener;
    }

    /** Gap in pixels between the anchor's bottom and the keyboard's top. */
    public void setMarginKeyboard(int margin) {
        this.marginKeyboard = margin;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        View root = getRootView();
        int rootHeight = root.getHeight();
        if (rootHeight == 0) {
            return;
        }
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        // The keyboard takes the part of the window below the visible frame; a small gap is only
        // the navigation bar.
        boolean shown = rootHeight - visible.bottom > rootHeight / 4;

        int scroll = 0;
        if (shown && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int anchorBottom = location[1] + anchor.getHeight() + getScrollY();
            scroll = Math.max(0, anchorBottom + marginKeyboard - visible.bottom);
        }
        if (getScrollY() != scroll) {
            scrollTo(0, scroll);
        }
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (popupListener != null) {
                popupListener.onKeyboardPopup(shown);
            }
        }
    }
}
