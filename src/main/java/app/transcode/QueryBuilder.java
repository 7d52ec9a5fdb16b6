/*
 * A list accumulator whose role depends on how it is used. As a ParamSink it adds URL-encoded
 * key=value strings; it can spread arrays, collections, iterables and iterators into the list;
 * findEncoder scans the same list as EncoderEntry items. Only kind 2 prints the list from
 * toString. The list-taking constructor uses the caller's list itself.
 */
package app.transcode;

import params.ParamSink;

import com.bumptech.glide.load.ResourceEncoder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public final class QueryBuilder implements ParamSink {
    public final int kind;

    public final ArrayList values;

    public QueryBuilder(int kind) {
        this.kind = kind;
        // Kind 1 only presizes the list to 3 slots; every kind starts empty.
        switch (kind) {
            case 1:
                this.values = new ArrayList(3);
                return;
            case 2:
                this.values = new ArrayList();
                return;
            default:
                this.values = new ArrayList();
                return;
        }
    }

    @Override
    public void addQueryParam(String key, String value) {
        try {
            // Only the value is form-encoded; the key is used as is. Example: key q and value "a
            // b&c" give "q=a+b%26c".
            String formattedValue = URLEncoder.encode(value, "UTF-8");
            Object[] array = {key, formattedValue};

            // Locale.US keeps formatting independent of the device's default locale.
            String s = String.format(Locale.US, "%s=%s", Arrays.copyOf(array, array.length));
            this.values.add(s);
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException, is rethrown
            // unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void addUnencodedParam(Object object, String name) {
        // Plain concatenation with no encoding. A null object becomes "name=null".
        this.values.add(name + "=" + object);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Kind 2 prints the elements, for example "[a=1, b=2]"; other kinds fall back to
                // Object's identity string.
                return this.values.toString();
        }
        return super.toString();
    }

    public void addAll(Object value) {
        // Null adds nothing and raises no error.
        if (value == null) {
            return;
        }

        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            // Empty arrays are skipped; otherwise the list grows once before the elements are
            // added.
            if (array.length > 0) {
                this.values.ensureCapacity(this.values.size() + array.length);
                Collections.addAll(this.values, (Object[]) array);
            }
        } else if (value instanceof Collection) {
            // Collection is tested before Iterable because every Collection is also Iterable, and
            // this path allows a bulk add.
            this.values.addAll((Collection) value);
        } else if (value instanceof Iterable) {
            Iterator iterator = ((Iterable) value).iterator();
            while (iterator.hasNext()) {
                this.values.add(iterator.next());
            }
        } else if (value instanceof Iterator) {
            Iterator iterator_2 = (Iterator) value;
            while (iterator_2.hasNext()) {
                this.values.add(iterator_2.next());
            }
        } else {
            // Any other single object is rejected, and the message names its class.
            var values = new Object[]{value.getClass()};
            var message = String.format("Don't know how to spread %s", values);

            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * Returns the first entry, in insertion order, whose class is cls or a supertype of it, and
     * null if none matches. A non-EncoderEntry element throws ClassCastException.
     */
    public synchronized ResourceEncoder findEncoder(Class cls) {
        int size = this.values.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) this.values.get(i);
            if (encoderEntry.resourceClass.isAssignableFrom(cls)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    public QueryBuilder(ArrayList queryParams) {
        this.kind = 3;
        // Shares the caller's list rather than copying it, so additions through either reference
        // show in both.
        this.values = queryParams;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
