/*
 * Keeps rich text as spans on the editor's own text. BOLD StyleSpans and UnderlineSpans mark
 * inline styles, ListSpans mark whole paragraphs, and RichImageSpans sit on object-replacement
 * characters. A TextWatcher gives newly typed characters the pending bold and underline styles and
 * then records a snapshot. undoStack holds those snapshots with the current content last, and
 * restore puts one back while the restoring flag silences the watcher and the selection logic.
 * getHtml walks paragraphs and characters to build HTML; setHtml parses with Html.fromHtml and
 * turns its image and bullet spans into the editor's own spans. The text listener gets the HTML
 * after every recorded change or restore, and the decoration listener gets the styles at the
 * selection.
 */
package com.alleno.devres;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.xml.sax.XMLReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich-text editor on an EditText: bold, underline, numbered and bulleted paragraphs and images
 * (shown from their URL). getHtml gives the content as HTML (b, u, ol/ul/li, img src, br) and
 * setHtml shows such HTML; undo/redo step through the edits.
 */
public class RichEditor extends AppCompatEditText {

    public enum Type {
        BOLD, UNDERLINE, ORDEREDLIST, UNORDEREDLIST
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    public interface ImageClickListener {
        void onImageClick(String url);
    }

    /**
     * Beyond this many snapshots, the oldest is dropped.
     */
    private static final int MAX_HISTORY = 50;
    /**
     * The last entry of undoStack is the current content, so undo needs at least two entries;
     * redoStack holds the states undone since the last edit.
     */
    private List<CharSequence> undoStack;
    private List<CharSequence> redoStack;
    /**
     * True only while restore replaces the text. During that time the watcher neither styles nor
     * records, and onSelectionChanged does nothing.
     */
    private boolean restoring;
    // Styles for text typed at the cursor.
    private boolean bold, underline;
    private OnTextChangeListener textChangeListener;
    private OnDecorationStateListener decorationListener;
    private ImageClickListener imageClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stacks are created here, after the superclass constructor. Any onSelectionChanged
        // call made during that constructor finds undoStack null and returns early.
        undoStack = new ArrayList<>();
        redoStack = new ArrayList<>();
        setGravity(Gravity.TOP | Gravity.START);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The starting state, so the first edit can be undone back to it.
        undoStack.add(snapshot());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only insertions are styled (count > 0). Spans are exclusive at both ends, so
                // typed text is styled explicitly. removeInline takes off a covering span over the
                // new characters and keeps the parts outside them.
                if (!restoring && count > 0) {
                    if (bold)
                        getText().setSpan(new StyleSpan(Typeface.BOLD), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else
                        removeInline(getText(), StyleSpan.class, start, start + count);
                    if (underline)
                        getText().setSpan(new UnderlineSpan(), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else
                        removeInline(getText(), UnderlineSpan.class, start, start + count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change, including those made while composing a word, pushes a
                // snapshot.
                if (!restoring)
                    recordChange();
            }
        });
    }

    public void setEditorFontSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    /** Focuses the editor, keeping its cursor, and brings up the keyboard. */
    public void focusEditor() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    public void scrollToBottom() {
        setSelection(getText().length());
        bringPointIntoView(getText().length());
    }

    /** Puts an image at the cursor, on its own line. */
    public void insertImage(String url, String alt) {
        Editable e = getText();
        // With no selection both ends read -1 and become 0. A selected range is replaced by the
        // image.
        int start = Math.max(getSelectionStart(), 0), end = Math.max(getSelectionEnd(), start);
        SpannableStringBuilder img = new SpannableStringBuilder();
        // A newline is added before the image only when the cursor is not already at the start of
        // a line, so the image always stands on its own line.
        if (start > 0 && e.charAt(start - 1) != '\n')
            img.append('\n');
        int at = img.length();
        img.append('\uFFFC');
        img.setSpan(new RichImageSpan(newImageDrawable(url), url, alt), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        img.append('\n');
        // The pending styles are off during the replace so the watcher does not bold or underline
        // the image and its newlines; they are put back afterwards.
        boolean b = bold, u = underline;
        bold = underline = false;
        e.replace(start, end, img);
        bold = b;
        underline = u;
        // Leaves the cursor after the image's trailing newline.
        setSelection(start + img.length());
    }

    public void setBold() {
        toggleInline(StyleSpan.class);
    }

    public void setUnderline() {
        toggleInline(UnderlineSpan.class);
    }

    public void setNumbers() {
        toggleList(true);
    }

    public void setBullets() {
        toggleList(false);
    }

    public void undo() {
        if (undoStack.size() < 2)
            return;
        // Moves the current state to redo and shows the one beneath it; restore does not record,
        // so the stacks stay as set here.
        redoStack.add(undoStack.remove(undoStack.size() - 1));
        restore(undoStack.get(undoStack.size() - 1));
    }

    public void redo() {
        if (redoStack.isEmpty())
            return;
        CharSequence state = redoStack.remove(redoStack.size() - 1);
        // The redone state becomes current again, on top of undoStack.
        undoStack.add(state);
        restore(state);
    }

    /** Shows the given HTML as the content (its images load from their URLs). */
    public void setHtml(String html) {
        // Each entry holds the start and end offsets of an ol element in the parsed output; the
        // end stays -1 until the closing tag is seen. The parser marks items of both list kinds
        // with BulletSpan, so these ranges are what tell numbered items apart.
        final List<int[]> ordered = new ArrayList<>();
        Spanned parsed = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return newImageDrawable(source);
            }
        }, new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if ("ol".equalsIgnoreCase(tag)) {
                    if (opening)
                        ordered.add(new int[]{output.length(), -1});
                    else if (!ordered.isEmpty())
                        ordered.get(ordered.size() - 1)[1] = output.length();
                }
            }
        });
        SpannableStringBuilder text = new SpannableStringBuilder(parsed);
        // Framework ImageSpans are replaced by RichImageSpans with the same drawable and source
        // and no alt, because getHtml and image taps look only for RichImageSpan.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            int s = text.getSpanStart(span), en = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new RichImageSpan(span.getDrawable(), span.getSource(), null), s, en, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (BulletSpan span : text.getSpans(0, text.length(), BulletSpan.class)) {
            int s = text.getSpanStart(span), en = text.getSpanEnd(span);
            boolean isOrdered = false;
            // An item counts as numbered when it lies inside any recorded ol range.
            for (int[] r : ordered)
                isOrdered |= s >= r[0] && en <= r[1];
            text.removeSpan(span);
            // Trailing newlines are left out of the span so that it covers exactly the paragraph
            // text that listTypeAt compares against.
            while (en > s && text.charAt(en - 1) == '\n')
                en--;
            // Inclusive at both ends, so text typed at either end of an item stays in the list.
            text.setSpan(new ListSpan(isOrdered), s, en, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        int end = text.length();
        // Trailing newlines are trimmed from the whole content.
        while (end > 0 && text.charAt(end - 1) == '\n')
            end--;
        text.delete(end, text.length());
        // History restarts here, so undo cannot return to content from before setHtml. The stored
        // copy is separate from the text shown, which restore copies again.
        undoStack.clear();
        redoStack.clear();
        undoStack.add(copy(text));
        restore(text);
    }

    /** The content as HTML; "" when empty. */
    public String getHtml() {
        Editable text = getText();
        StringBuilder html = new StringBuilder();
        String s = text.toString();
        Boolean openList = null; // null: no list open, true: ol, false: ul
        boolean prevPlain = false;
        int ps = 0;
        // The <= bound lets an empty text produce one empty paragraph, which yields "". For
        // example, "a\n" gives the paragraph "a"; then ps equals the length and the loop stops.
        while (ps <= s.length()) {
            int pe = s.indexOf('\n', ps);
            if (pe < 0)
                pe = s.length();
            // The empty line left after a final newline (e.g. after an image) is not content.
            if (ps == s.length() && ps > 0)
                break;
            Boolean list = listTypeAt(text, ps, pe);
            if (list != null) {
                // A change of list kind closes the open list and opens the other.
                if (openList != list) {
                    if (openList != null)
                        html.append(openList ? "</ol>" : "</ul>");
                    html.append(list ? "<ol>" : "<ul>");
                }
                html.append("<li>");
                appendInline(html, text, ps, pe);
                html.append("</li>");
                prevPlain = false;
            } else {
                // A plain paragraph after a list only closes the list. Two plain paragraphs in a
                // row are separated by <br>; for example, "a\nb" becomes "a<br>b".
                if (openList != null)
                    html.append(openList ? "</ol>" : "</ul>");
                else if (prevPlain)
                    html.append("<br>");
                appendInline(html, text, ps, pe);
                prevPlain = true;
            }
            // After a plain paragraph openList is null, so a following list opens fresh.
            openList = list;
            ps = pe + 1;
        }
        if (openList != null)
            html.append(openList ? "</ol>" : "</ul>");
        return html.toString();
    }

    private static void appendInline(StringBuilder html, Spanned text, int start, int end) {
        boolean b = false, u = false;
        for (int i = start; i < end; i++) {
            boolean nb = has(text, i, StyleSpan.class), nu = has(text, i, UnderlineSpan.class);
            // Underline also closes when bold changes, so tags always nest as <b><u>…</u></b>. For
            // example, going from bold-underlined to underline-only emits </u></b><u>.
            if (u && (!nu || nb != b)) {
                html.append("</u>");
                u = false;
            }
            if (b && !nb) {
                html.append("</b>");
                b = false;
            }
            if (nb && !b) {
                html.append("<b>");
                b = true;
            }
            if (nu && !u) {
                html.append("<u>");
                u = true;
            }
            char c = text.charAt(i);
            RichImageSpan[] images = text.getSpans(i, i + 1, RichImageSpan.class);
            // An image is written only for an object-replacement character that carries a
            // RichImageSpan.
            if (c == '\uFFFC' && images.length > 0) {
                html.append("<img src=\"").append(TextUtils.htmlEncode(images[0].getSource())).append('"');
                if (images[0].alt != null)
                    html.append(" alt=\"").append(TextUtils.htmlEncode(images[0].alt)).append('"');
                html.append(" style=\"max-width:100%\">");
            } else if (c == ' ' && i > start && text.charAt(i - 1) == ' ') {
                html.append("&nbsp;");
            } else {
                html.append(TextUtils.htmlEncode(String.valueOf(c)));
            }
        }
        if (u)
            html.append("</u>");
        if (b)
            html.append("</b>");
    }

    // Whether the character at i carries that inline style.
    private static boolean has(Spanned text, int i, Class<?> kind) {
        for (Object span : text.getSpans(i, i + 1, kind)) {
            // getSpans can also return spans that merely touch i, ending at i or starting at i +
            // 1; this check keeps only spans covering i. Among StyleSpans, only bold ones count.
            if (text.getSpanStart(span) <= i && text.getSpanEnd(span) > i
                    && (!(span instanceof StyleSpan) || ((StyleSpan) span).getStyle() == Typeface.BOLD))
                return true;
        }
        return false;
    }

    /** null for a plain paragraph, true numbered, false bulleted. */
    private static Boolean listTypeAt(Spanned text, int ps, int pe) {
        for (ListSpan span : text.getSpans(ps, pe, ListSpan.class)) {
            // The span must cover the whole paragraph; the first such span decides.
            if (text.getSpanStart(span) <= ps && text.getSpanEnd(span) >= pe)
                return span.ordered;
        }
        return null;
    }

    private void toggleInline(Class<?> kind) {
        int start = getSelectionStart(), end = getSelectionEnd();
        boolean isBold = kind == StyleSpan.class;
        // When every selected character already has the style, the style is removed. Otherwise it
        // is cleared and set again over the whole range as one span. With no selection, only the
        // pending style for the next typed text flips.
        if (start >= 0 && end > start) {
            Editable e = getText();
            boolean all = true;
            for (int i = start; i < end; i++)
                all &= has(e, i, kind);
            removeInline(e, kind, start, end);
            if (!all)
                e.setSpan(isBold ? new StyleSpan(Typeface.BOLD) : new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Span changes do not reach the TextWatcher, so the change is recorded here.
            recordChange();
        } else if (isBold) {
            bold = !bold;
        } else {
            underline = !underline;
        }
        notifyDecoration();
    }

    // Takes the style off [start, end), keeping it on the parts of its spans outside.
    private static void removeInline(Editable e, Class<?> kind, int start, int end) {
        for (Object span : e.getSpans(start, end, kind)) {
            // Non-bold StyleSpans are left alone.
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != Typeface.BOLD)
                continue;
            int s = e.getSpanStart(span), en = e.getSpanEnd(span);
            e.removeSpan(span);
            // For example, removing the style over [3, 5) from a bold span on [0, 10) leaves bold
            // on [0, 3) and [5, 10).
            if (s < start)
                e.setSpan(span instanceof StyleSpan ? new StyleSpan(Typeface.BOLD) : new UnderlineSpan(), s, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (en > end)
                e.setSpan(span instanceof StyleSpan ? new StyleSpan(Typeface.BOLD) : new UnderlineSpan(), end, en, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // Makes the paragraphs of the selection a list of that kind, or plain if they already are.
    private void toggleList(boolean ordered) {
        Editable e = getText();
        String s = e.toString();
        int selStart = Math.max(getSelectionStart(), 0), selEnd = Math.max(getSelectionEnd(), selStart);
        // ps is the start of the paragraph holding the selection start (lastIndexOf gives -1 → 0),
        // and pe is the end of the paragraph holding the selection end.
        int ps = s.lastIndexOf('\n', selStart - 1) + 1;
        int pe = s.indexOf('\n', selEnd);
        if (pe < 0)
            pe = s.length();
        // The kind already present is read before the spans are cut; it decides whether the
        // selection becomes plain or switches kind.
        Boolean current = listTypeAt(e, ps, pe);
        for (ListSpan span : e.getSpans(ps, pe, ListSpan.class)) {
            int a = e.getSpanStart(span), b = e.getSpanEnd(span);
            if (b < ps || a > pe)
                continue;
            e.removeSpan(span);
            // Parts of a span outside the selection are kept, without the newline that separates
            // them from the selected paragraphs (ps − 1 and pe).
            if (a < ps - 1)
                e.setSpan(new ListSpan(span.ordered), a, ps - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (b > pe + 1)
                e.setSpan(new ListSpan(span.ordered), pe + 1, b, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // A new span is set when the paragraphs were plain or the other kind; when they were
        // already this kind they stay plain.
        if (current == null || current != ordered)
            e.setSpan(new ListSpan(ordered), ps, pe, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        recordChange();
        notifyDecoration();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // undoStack is null while the superclass constructor runs, before this class's fields are
        // set.
        if (undoStack == null || restoring)
            return;
        // A moved cursor types in the style of the character before it.
        if (selStart == selEnd) {
            // At a cursor, the pending styles copy the character before it, and there are none at
            // offset 0.
            bold = selStart > 0 && has(getText(), selStart - 1, StyleSpan.class);
            underline = selStart > 0 && has(getText(), selStart - 1, UnderlineSpan.class);
        }
        notifyDecoration();
    }

    private void notifyDecoration() {
        if (decorationListener == null)
            return;
        Editable e = getText();
        int start = Math.max(getSelectionStart(), 0), end = Math.max(getSelectionEnd(), start);
        boolean b = bold, u = underline;
        // With a selection, a style is reported only if every selected character has it; at a
        // cursor, the pending styles are reported.
        if (end > start) {
            b = u = true;
            for (int i = start; i < end; i++) {
                b &= has(e, i, StyleSpan.class);
                u &= has(e, i, UnderlineSpan.class);
            }
        }
        List<Type> types = new ArrayList<>();
        if (b)
            types.add(Type.BOLD);
        if (u)
            types.add(Type.UNDERLINE);
        String s = e.toString();
        // The list state comes from the paragraph holding the selection start.
        int ps = s.lastIndexOf('\n', start - 1) + 1;
        int pe = s.indexOf('\n', start);
        Boolean list = listTypeAt(e, ps, pe < 0 ? s.length() : pe);
        if (list != null)
            types.add(list ? Type.ORDEREDLIST : Type.UNORDEREDLIST);
        // For example, a bold cursor in a numbered paragraph reports "BOLD,ORDEREDLIST" together
        // with the same list.
        decorationListener.onStateChangeListener(TextUtils.join(",", types), types);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && imageClickListener != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            // Both the character before and the character at the touch offset are searched,
            // because a tap on the right part of an image can give the offset after it. Only the
            // first image found is reported; the touch still goes on to the editor.
            for (RichImageSpan span : getText().getSpans(Math.max(offset - 1, 0), offset, RichImageSpan.class)) {
                imageClickListener.onImageClick(span.getSource());
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void recordChange() {
        // A new snapshot makes the stacks branch, so the redo states are dropped. The text
        // listener receives the full HTML on every change.
        undoStack.add(snapshot());
        if (undoStack.size() > MAX_HISTORY)
            undoStack.remove(0);
        redoStack.clear();
        if (textChangeListener != null)
            textChangeListener.onTextChange(getHtml());
    }

    private void restore(CharSequence state) {
        restoring = true;
        // setText runs the watcher and selection callbacks; restoring keeps them from styling,
        // recording or reading stale pending styles.
        setText(copy(state));
        setSelection(getText().length());
        restoring = false;
        // The pending styles are cleared because onSelectionChanged was skipped during setText.
        bold = underline = false;
        if (textChangeListener != null)
            textChangeListener.onTextChange(getHtml());
        notifyDecoration();
    }

    private CharSequence snapshot() {
        return copy(getText() == null ? "" : getText());
    }

    // A copy holding only the editor's own styles (not the keyboard's composing marks).
    private static CharSequence copy(CharSequence source) {
        // Only the four editor span kinds are carried over, with their positions and flags; the
        // span objects themselves are reused. Other spans on the source, such as the keyboard's
        // composing marks, are left out.
        SpannableStringBuilder out = new SpannableStringBuilder(source.toString());
        if (source instanceof Spanned) {
            Spanned sp = (Spanned) source;
            for (Object span : sp.getSpans(0, sp.length(), Object.class)) {
                if (span instanceof StyleSpan || span instanceof UnderlineSpan || span instanceof ListSpan || span instanceof RichImageSpan)
                    out.setSpan(span, sp.getSpanStart(span), sp.getSpanEnd(span), sp.getSpanFlags(span));
            }
        }
        return out;
    }

    // A placeholder the width of the editor that shows the picture once it has loaded.
    private Drawable newImageDrawable(String url) {
        final UrlDrawable drawable = new UrlDrawable();
        // Fills the content width, using the screen width before the view is laid out. The
        // placeholder is 16:9; for example, 1000 px wide gives 562 px high.
        int width = (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels) - getPaddingLeft() - getPaddingRight();
        drawable.setBounds(0, 0, width, width * 9 / 16);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    drawable.inner = new BitmapDrawable(getResources(), bitmap);
                    int w = drawable.getBounds().width();
                    // Keeps the width and takes the height from the bitmap's aspect. For example,
                    // an 800×600 bitmap at 1000 px becomes 750 px high; max(…, 1) avoids division
                    // by zero.
                    drawable.setBounds(0, 0, w, w * bitmap.getHeight() / Math.max(bitmap.getWidth(), 1));
                    drawable.inner.setBounds(drawable.getBounds());
                    relayoutImage(drawable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        return drawable;
    }

    // Sets the image's span again so the text lays out around its new size.
    private void relayoutImage(Drawable drawable) {
        Editable e = getText();
        for (RichImageSpan span : e.getSpans(0, e.length(), RichImageSpan.class)) {
            // The drawable is matched by identity. Removing the span and setting it again with the
            // same range and flags makes the text measure the image anew.
            if (span.getDrawable() == drawable) {
                int s = e.getSpanStart(span), en = e.getSpanEnd(span), flags = e.getSpanFlags(span);
                e.removeSpan(span);
                e.setSpan(span, s, en, flags);
            }
        }
    }

    static class RichImageSpan extends ImageSpan {
        final String alt;

        RichImageSpan(Drawable drawable, String source, String alt) {
            // A null source becomes "" so that getHtml can encode it; alt is kept only for
            // getHtml.
            super(drawable, source == null ? "" : source);
            this.alt = alt;
        }
    }

    private static class UrlDrawable extends Drawable {
        private final Paint paint = new Paint();
        Drawable inner;

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Draws a grey box in the placeholder bounds until the loaded bitmap is set as inner.
            if (inner != null) {
                inner.draw(canvas);
            } else {
                paint.setColor(Color.parseColor("#EEEEEE"));
                canvas.drawRect(getBounds(), paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** Paragraph of a list: draws its number or bullet in the margin. */
    static class ListSpan implements LeadingMarginSpan {
        final boolean ordered;

        ListSpan(boolean ordered) {
            this.ordered = ordered;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // A fixed 60 px margin on every line of the paragraph.
            return 60;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            // The number or bullet is drawn only beside the paragraph's first line.
            if (!first || !(text instanceof Spanned))
                return;
            Spanned sp = (Spanned) text;
            if (ordered) {
                int number = 1;
                String s = text.toString();
                int ps = start;
                // Counts backwards through the paragraphs just before this one while they are
                // numbered; a plain or bulleted paragraph restarts numbering. ps − 1 is the
                // newline before the current paragraph. For example, for the third of three
                // numbered paragraphs, the loop steps back twice and stops at offset 0, giving 3.
                while (ps > 0) {
                    int prev = s.lastIndexOf('\n', ps - 2) + 1;
                    if (!Boolean.TRUE.equals(listTypeAt(sp, prev, ps - 1)))
                        break;
                    number++;
                    ps = prev;
                }
                // dir places the mark on the text side of the margin in both writing directions.
                c.drawText(number + ".", x + dir * 12, baseline, p);
            } else {
                c.drawCircle(x + dir * 24, (top + bottom) / 2f, 6, p);
            }
        }
    }
}
