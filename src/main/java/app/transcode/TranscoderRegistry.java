/*
 * An ordered list of TranscoderMapping entries that resolves how a resource class becomes a
 * transcode class, with both lookups synchronized on the instance. When the resource class already
 * fits the target, no mapping is consulted; otherwise the mappings are scanned in list order.
 */
package app.transcode;

import transcoders.IdentityTranscoder;
import transcoders.Transcoder;
import transcoders.TranscoderMapping;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries;

    public TranscoderRegistry(int i) {
        // The argument only sets the list's starting capacity: 1 gives 20 slots, and other values
        // give the default.
        switch (i) {
            case 1:
                this.entries = new ArrayList(20);
                return;
            case 2:
                this.entries = new ArrayList();
                return;
            case 3:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public synchronized Transcoder getTranscoder(Class cls, Class cls2) {
        // If the resource class already fits the target, identity is used; for example, String
        // requested as Object returns IdentityTranscoder.DEFAULT.
        if (cls2.isAssignableFrom(cls)) {
            return IdentityTranscoder.DEFAULT;
        }
        Iterator it = this.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TranscoderMapping mapping = (TranscoderMapping) it.next();
            boolean handlesResource = mapping.fromClass.isAssignableFrom(cls);
            boolean handlesTranscode = cls2.isAssignableFrom(mapping.toClass);
            // A mapping matches when its source accepts the resource class and its output fits the
            // requested class; the first match in list order wins.
            if (handlesResource && handlesTranscode) {
                return mapping.transcoder;
            }
        }
        // With no identity case and no matching mapping, the lookup fails with
        // IllegalArgumentException.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    public synchronized ArrayList getTranscodeClasses(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            // The identity case yields a single-element list holding the requested class.
            arrayList.add(cls2);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TranscoderMapping mapping = (TranscoderMapping) it.next();
                if (mapping.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(mapping.toClass)) {
                    // Adds the requested class, not mapping.toClass, once per matching mapping.
                    // Two matches give [cls2, cls2], and no match gives an empty list.
                    arrayList.add(cls2);
                }
            }
        }
        return arrayList;
    }
}
