/*
 * Extends EditText with a clear icon, taken from the right compound drawable, that is shown when
 * there is text. It also offers optional dash formatting of phone numbers while the user types.
 * init captures the icon, installs the focus listener and the text watcher, and hides the icon.
 * After that, afterTextChanged and onFocusChange switch the icon through setClearDrawableVisible,
 * and a tap released over the right drawable area empties the field. shakeAnimation builds a
 * one-second jitter that setShakeAnimation attaches, and OnTextChangeListener receives the full
 * text after every change.
 */
package com.hp.chinastoreapp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 描述：自定义处理带清除功能的的EditText
 */
@SuppressLint("AppCompatCustomView")
public class CleanableEditText extends EditText {

    /**
     * Optional; afterTextChanged notifies it with the full current text.
     */
    private OnTextChangeListener mTextChangeListener;
    /**
     * Kept separately because setClearDrawableVisible(false) removes the drawable from the view,
     * and this reference is what restores it.
     */
    private Drawable mRightDrawable;
    /**
     * 判断焦点是否在控件上
     */
    private boolean isHasFocus;
    //是否是手机号或证件号界面
    private boolean isPhoneOrId = false;
    /**
     * 是否显示手机号码格式，false是身份证
     **/
    public boolean isTel = true;
    //号码分段分隔符
    private String addString = "-";

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The right drawable must be read before setClearDrawableVisible(false), because hiding
     * replaces the right slot with null.
     */
    private void init() {
        // 获取EditText的DrawableRight,获取图片的顺序是左上右下（0,1,2,3,）
        mRightDrawable = getCompoundDrawables()[2];
        setOnFocusChangeListener(new FocusChangeListenerImpl());
        addTextChangedListener(new TextWatcherImpl());
        setClearDrawableVisible(false);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area runs from the start of the right drawable (width minus total right
            // padding, which includes the drawable and its gap) to the inner edge of the plain
            // right padding. With width 300, total right padding 60 and padding 10, x must lie
            // between 240 and 290. super.onTouchEvent still runs afterwards, so focus and cursor
            // handling continue.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                this.setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    public class FocusChangeListenerImpl implements OnFocusChangeListener {

        private FocusChangeListenerImpl() {
        }

        /**
         * Gaining focus shows the icon only if the field has at least one character; losing focus
         * always hides it.
         */
        public void onFocusChange(View v, boolean hasFocus) {
            isHasFocus = hasFocus;
            if (isHasFocus) {
                boolean isVisible = getText().toString().length() >= 1;
                setClearDrawableVisible(isVisible);
            } else {
                setClearDrawableVisible(false);
            }
        }

    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    public class TextWatcherImpl implements TextWatcher {

        private TextWatcherImpl() {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // isPhoneOrId starts as false, so no formatting happens unless it has been set to
            // true.
            if (isPhoneOrId) {

                // The setText call below re-enters onTextChanged while isRun is true. That nested
                // call resets the flag and returns instead of formatting again, which would
                // otherwise recurse without end.
                if (isRun) {
                    isRun = false;
                    return;
                }
                isRun = true;

                if (isTel) {
                    String content = s.toString();
                    String tempStr = "";
                    // 去掉-符号，重新设置
                    content = content.replace("-", "");
                    //处理3-4-4格式的手机号码分段
                    int index = 0;
                    // Traced with 13812345678: the first three digits give "138-", the loop adds
                    // "1234-", and the remaining "5678" completes 138-1234-5678. Three or fewer
                    // digits stay without dashes. 1381234 becomes 138-1234, because the loop runs
                    // only while more than four digits remain.
                    if (3 < content.length()) {
                        tempStr = content.substring(0, 3) + addString;
                        index += 3;
                    }

                    while (index + 4 < content.length()) {

                        tempStr += content.substring(index, index + 4) + addString;
                        index += 4;
                    }
                    tempStr += content.substring(index, content.length());
                    setText(tempStr);
                    // Places the cursor at the end of the reformatted text, after any inserted
                    // dashes.
                    setSelection(getText().length());

                }

            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            // Shows the icon whenever text is present, whether or not the field has focus. It
            // hides the icon when the field is emptied, for example by the clear tap.
            boolean isVisible = getText().toString().length() >= 1;
            setClearDrawableVisible(isVisible);
            if (mTextChangeListener != null) {
                mTextChangeListener.onTextChange(getText().toString());
            }
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    public void setClearDrawableVisible(
            boolean isVisible) {
        // setCompoundDrawables uses each drawable's existing bounds. The other three slots are
        // read back so that only the right one changes.
        Drawable rightDrawable;
        if (isVisible) {
            rightDrawable = mRightDrawable;
        } else {
            rightDrawable = null;
        }
        // 使用代码设置该控件left, top, right, and bottom处的图标
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable,
                getCompoundDrawables()[3]);
    }

    /**
     * 设置晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public Animation shakeAnimation(int counts) {
        // Moves from offset 0 to 10 pixels on both axes. CycleInterpolator(counts) makes the view
        // swing back and forth counts times within the 1000 ms duration.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Uses five cycles per second. setAnimation attaches the animation rather than starting it
        // immediately.
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 输入内容变化时的回调
     */
    public interface OnTextChangeListener {
        public void onTextChange(String text);
    }


    /**
     * Holds a single listener: a new call replaces the previous one, and null stops notifications.
     */
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    //防止递归调用
    private boolean isRun = false;
}
