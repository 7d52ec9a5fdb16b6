/*
 * Compares a span of text with a fixed label and, on a match, updates the span's metadata state.
 * The kind chosen at construction decides how the label is checked for null and how toString
 * renders it.
 */
package app.model;

import app.check.Equality;
import app.emoji.EmojiMetadata;
import app.emoji.SpanProcessor;

import android.text.TextUtils;

import java.util.Objects;

public class LabelMatcher implements SpanProcessor, com.google.gson.internal.l {
    public String label;
    public final int kind;

    /**
     * Leaves label null.
     */
    public LabelMatcher() {
        this.kind = 3;
    }

    public LabelMatcher(String label, int kind) {
        this.kind = kind;
        // Kind 1 checks the label with Equality.requireParameter; any other kind uses
        // Objects.requireNonNull, which throws NullPointerException on null.
        switch (kind) {
            case 1:
                Equality.requireParameter(label, "label");
                this.label = label;
                return;
            default:
                Objects.requireNonNull(label);
                this.label = label;
                return;
        }
    }

    @Override
    public boolean process(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        // TextUtils.equals compares contents, so any CharSequence with the same characters
        // matches. On a match, the low two bits of state are kept and the bit for 4 is set: a
        // state of 9 becomes 1 | 4 = 5.
        if (TextUtils.equals(sequence.subSequence(start, end), this.label)) {
            metadata.state = 3 & metadata.state | 4;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Object j() {
        // Never returns a value; it always throws a com.google.gson.n_2 built from the label.
        throw new com.google.gson.n_2(this.label);
    }

    @Override
    public String toString() {

        switch (kind) {
            case 4:
                StringBuilder sb = new StringBuilder();
                sb.append("<");
                sb.append(this.label);
                sb.append('>');
                return sb.toString();
            default:
                return super.toString();
        }

    }

    @Override
    public Object getResult() {
        return this;
    }

    /**
     * Stores the label without any null check.
     */
    public LabelMatcher(String label, int kind, boolean flag) {
        this.kind = kind;


        this.label = label;

    }
}
