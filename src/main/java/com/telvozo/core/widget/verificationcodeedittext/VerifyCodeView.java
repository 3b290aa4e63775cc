/*
 * Collects a six-character code through six single-character EditTexts inflated from a layout,
 * with codes as the source of truth and the boxes as its mirror. Typing into a box adds its first
 * character to codes. syncEditTexts then rewrites every box from the list, and updateFocus
 * highlights one underline and moves focus to the box at index codes.size(). The delete key
 * removes the last entry and resyncs. During a sync changeEnabled is false, so watchers fired by
 * its setText calls add nothing; with six entries the listener receives the joined code.
 */
package com.telvozo.core.widget.verificationcodeedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.telvozo.core.R;

import app.ui.verifycode.ShowKeyboardTask;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeView extends RelativeLayout{

    public Context context;
    public EditText codeEdit1;
    public EditText codeEdit2;
    public EditText codeEdit3;
    public EditText codeEdit4;
    public EditText codeEdit5;
    public EditText codeEdit6;
    public View bottomLine1;
    public View bottomLine2;
    public View bottomLine3;
    public View bottomLine4;
    public View bottomLine5;
    public View bottomLine6;
    /**
     * One single-character string per entered position, in order; only added to while below six
     * entries, so it never holds more than six.
     */
    public List<String> codes = new ArrayList<>();
    /**
     * Re-entry guard: false while a watcher adds and syncs, so watchers fired by that sync's
     * setText calls skip the adding step.
     */
    public boolean changeEnabled = true;
    /**
     * Checked by showKeyboardFor, which schedules nothing when it is null.
     */
    public InputMethodManager inputMethodManager;

    public VerifyCodeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public String getPhoneCode() {
        StringBuilder sb = new StringBuilder();
        // Joins entries in order; with no entries the result is empty.
        for(String code : codes) {
            sb.append(code);
        }
        return sb.toString();
    }

    public static InputMethodManager getInputMethodManager(VerifyCodeView view) {
        return view.inputMethodManager;
    }

    public void setOnVerificationCodeChangedListener(OnCodeChangedListener listener) {
        changedListener = listener;
    }

    /**
     * 恢复到初始状态
     */
    public void clearCode() {
        // codes is emptied first because each setText below fires that box's watcher. That
        // watcher's syncEditTexts would otherwise write the old entries back; with an empty list
        // nothing is added and focus returns to the first box.
        codes.clear();
        codeEdit6.setText("");
        codeEdit5.setText("");
        codeEdit4.setText("");
        codeEdit3.setText("");
        codeEdit2.setText("");
        codeEdit1.setText("");
    }

    /**
     * 为上面的六个editText添加TextWatcher监听、设置键盘监听、获取焦点监听
     */
    public final void attachListeners() {
        codeEdit1.addTextChangedListener(new CodeTextWatcher());
        codeEdit2.addTextChangedListener(new CodeTextWatcher());
        codeEdit3.addTextChangedListener(new CodeTextWatcher());
        codeEdit4.addTextChangedListener(new CodeTextWatcher());
        codeEdit5.addTextChangedListener(new CodeTextWatcher());
        codeEdit6.addTextChangedListener(new CodeTextWatcher());
        codeEdit1.setOnKeyListener(new DeleteKeyListener());
        codeEdit2.setOnKeyListener(new DeleteKeyListener());
        codeEdit3.setOnKeyListener(new DeleteKeyListener());
        codeEdit4.setOnKeyListener(new DeleteKeyListener());
        codeEdit5.setOnKeyListener(new DeleteKeyListener());
        codeEdit6.setOnKeyListener(new DeleteKeyListener());
        codeEdit1.setOnFocusChangeListener(new FocusListener());
        codeEdit2.setOnFocusChangeListener(new FocusListener());
        codeEdit3.setOnFocusChangeListener(new FocusListener());
        codeEdit4.setOnFocusChangeListener(new FocusListener());
        codeEdit5.setOnFocusChangeListener(new FocusListener());
        codeEdit6.setOnFocusChangeListener(new FocusListener());
    }

    public final void initView() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflated with this view as root so the boxes become its children; bindViews must run
        // before attachListeners, which uses the found views.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_verify_code, this);
        bindViews(v);
        attachListeners();
    }

    public final void updateFocus() {
        // Every underline is reset first so only the one chosen below keeps the focus colour; the
        // size checks cover disjoint ranges, so at most one branch runs.
        bottomLine1.setBackgroundColor(getResources().getColor(R.color.color_verify_code_unfocus));
        bottomLine2.setBackgroundColor(getResources().getColor(R.color.color_verify_code_unfocus));
        bottomLine3.setBackgroundColor(getResources().getColor(R.color.color_verify_code_unfocus));
        bottomLine4.setBackgroundColor(getResources().getColor(R.color.color_verify_code_unfocus));
        bottomLine5.setBackgroundColor(getResources().getColor(R.color.color_verify_code_unfocus));
        bottomLine6.setBackgroundColor(getResources().getColor(R.color.color_verify_code_unfocus));
        // Example: with three entries the fourth underline is highlighted and the fourth box takes
        // focus.
        if(codes.size() == 0) {
            bottomLine1.setBackgroundColor(getResources().getColor(R.color.color_verify_code_focus));
            codeEdit1.setFocusable(true);
            codeEdit1.setFocusableInTouchMode(true);
            codeEdit1.requestFocus();
            codeEdit1.setSelection(codeEdit1.getText().length());
            showKeyboardFor(codeEdit1);
        }
        if(codes.size() == 1) {
            bottomLine2.setBackgroundColor(getResources().getColor(R.color.color_verify_code_focus));
            codeEdit2.setFocusable(true);
            codeEdit2.setFocusableInTouchMode(true);
            codeEdit2.requestFocus();
            codeEdit2.setSelection(codeEdit2.getText().length());
            showKeyboardFor(codeEdit2);
        }
        if(codes.size() == 2) {
            bottomLine3.setBackgroundColor(getResources().getColor(R.color.color_verify_code_focus));
            codeEdit3.setFocusable(true);
            codeEdit3.setFocusableInTouchMode(true);
            codeEdit3.requestFocus();
            codeEdit3.setSelection(codeEdit3.getText().length());
            showKeyboardFor(codeEdit3);
        }
        if(codes.size() == 3) {
            bottomLine4.setBackgroundColor(getResources().getColor(R.color.color_verify_code_focus));
            codeEdit4.setFocusable(true);
            codeEdit4.setFocusableInTouchMode(true);
            codeEdit4.requestFocus();
            codeEdit4.setSelection(codeEdit4.getText().length());
            showKeyboardFor(codeEdit4);
        }
        if(codes.size() == 4) {
            bottomLine5.setBackgroundColor(getResources().getColor(R.color.color_verify_code_focus));
            codeEdit5.setFocusable(true);
            codeEdit5.setFocusableInTouchMode(true);
            codeEdit5.requestFocus();
            codeEdit5.setSelection(codeEdit5.getText().length());
            showKeyboardFor(codeEdit5);
        }
        // Using >= 5 keeps the sixth box focused both while it is next to fill and after all six
        // are entered.
        if(codes.size() >= 5) {
            bottomLine6.setBackgroundColor(getResources().getColor(R.color.color_verify_code_focus));
            codeEdit6.setFocusable(true);
            codeEdit6.setFocusableInTouchMode(true);
            codeEdit6.requestFocus();
            codeEdit6.setSelection(codeEdit6.getText().length());
            showKeyboardFor(codeEdit6);
        }
    }

    public final void showKeyboardFor(EditText editText) {
        if(inputMethodManager != null && editText != null) {
            // The keyboard request runs 200 ms later as a ShowKeyboardTask built with this view
            // and the target box, posted on the box.
            editText.postDelayed(new ShowKeyboardTask(this,editText), 200);
        }
    }

    public final void syncEditTexts() {
        // 第1位验证码
        if (codes.size() >= 1) {
            String code = codes.get(0);
            // setText is skipped when the box already shows the entry, since each call fires the
            // box's watcher.
            if (!code.equals(codeEdit1.getText().toString())) {
                codeEdit1.setText(code);
            }
        } else {
            // Positions without an entry are cleared.
            codeEdit1.setText("");
        }
        // 第2位验证码
        if (codes.size() >= 2) {
            String code = codes.get(1);
            if (!code.equals(codeEdit2.getText().toString())) {
                codeEdit2.setText(code);
            }
        } else {
            codeEdit2.setText("");
        }
        // 第3位验证码
        if (codes.size() >= 3) {
            String code = codes.get(2);
            if (!code.equals(codeEdit3.getText().toString())) {
                codeEdit3.setText(code);
            }
        } else {
            codeEdit3.setText("");
        }
        // 第4位验证码
        if (codes.size() >= 4) {
            String code = codes.get(3);
            if (!code.equals(codeEdit4.getText().toString())) {
                codeEdit4.setText(code);
            }
        } else {
            codeEdit4.setText("");
        }
        // 第5位验证码
        if (codes.size() >= 5) {
            String code = codes.get(4);
            if (!code.equals(codeEdit5.getText().toString())) {
                codeEdit5.setText(code);
            }
        } else {
            codeEdit5.setText("");
        }
        // 第6位验证码
        if (codes.size() >= 6) {
            String code = codes.get(5);
            if (!code.equals(codeEdit6.getText().toString())) {
                codeEdit6.setText(code);
            }
        } else {
            codeEdit6.setText("");
        }
        // Focus follows the new list length after every sync.
        updateFocus();
    }

    public final void bindViews(View v) {
        codeEdit1 = (EditText) v.findViewById(R.id.et_code1);
        codeEdit2 = (EditText) v.findViewById(R.id.et_code2);
        codeEdit3 = (EditText) v.findViewById(R.id.et_code3);
        codeEdit4 = (EditText) v.findViewById(R.id.et_code4);
        codeEdit5 = (EditText) v.findViewById(R.id.et_code5);
        codeEdit6 = (EditText) v.findViewById(R.id.et_code6);
        bottomLine1 = v.findViewById(R.id.bottom_line_1);
        bottomLine2 = v.findViewById(R.id.bottom_line_2);
        bottomLine3 = v.findViewById(R.id.bottom_line_3);
        bottomLine4 = v.findViewById(R.id.bottom_line_4);
        bottomLine5 = v.findViewById(R.id.bottom_line_5);
        bottomLine6 = v.findViewById(R.id.bottom_line_6);
    }

    public interface OnCodeChangedListener {

        /**
         * Receives the six entries joined in order.
         */
        void onCodeChanged(CharSequence s);
    }

    public OnCodeChangedListener changedListener;

    //键盘删除键监听
    class DeleteKeyListener implements View.OnKeyListener {

        public DeleteKeyListener() {}

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Acts only on key-down with at least one entry; on key-up or an empty list it returns
            // false and the box handles the key itself.
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && codes.size() > 0) {
                // The last entry goes no matter which box got the key. Example: entries 1, 2, 3
                // become 1, 2, the third box is cleared and takes focus. Returning true consumes
                // the key, so the box does not delete on its own.
                codes.remove(codes.size() - 1);
                syncEditTexts();
                return true;
            }
            return false;
        }
    }

    //当前焦点监听，用来设置当前位置底线为选中颜色，其余位置为未选中颜色
    class FocusListener implements OnFocusChangeListener {

        public FocusListener() {}

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if(hasFocus) {
                // Focus gained by any box is passed on: updateFocus requests it for the box at
                // index codes.size().
                updateFocus();
            }
        }
    }

    //输入框监听
    class CodeTextWatcher implements TextWatcher {

        public CodeTextWatcher() {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Only the outermost call adds and syncs; nested calls from syncEditTexts go straight
            // to the completion check.
            if(changeEnabled) {
                changeEnabled = false;
                // With six entries nothing is added, so an extra character typed into the last box
                // is undone by the sync below.
                if(codes.size() < 6) {
                    if(editable.length() > 0) {
                        // Only the first character is kept: pasting 123 into an empty box adds 1,
                        // and the sync sets the box back to 1.
                        codes.add(editable.toString().substring(0, 1));
                    }
                }
                syncEditTexts();
                changeEnabled = true;
            }
            // This check sits outside the guard, so nested calls made during a sync also reach it
            // while six entries exist.
            if(codes.size() >= 6 && changedListener != null) {
                changedListener.onCodeChanged(getPhoneCode());
            }
        }
    }
}
