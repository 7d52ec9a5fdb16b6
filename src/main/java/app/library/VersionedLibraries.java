/*
 * Builds a space-separated "name/version" description of libraries. The known set is fixed at
 * construction, and at read time the text is extended with whatever the guard wrapper's HashSet
 * currently holds.
 */
package app.library;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionedLibraries {
    public final String description;
    public final TaggedWrapper guard;

    /**
     * unknownClassGuard must wrap a HashSet of LibraryVersion, for example one built with
     * TaggedWrapper(int) for a kind other than 1 or 24. The known set is formatted once here, so
     * later changes to it are not reflected.
     */
    public VersionedLibraries(Set<LibraryVersion> knownVersions, TaggedWrapper unknownClassGuard) {
        this.description = formatSet(knownVersions);
        this.guard = unknownClassGuard;
    }

    /**
     * Joins entries as name/version with single spaces and no trailing space, in the set's
     * iteration order. {a 1, b 2} may give "a/1 b/2", and an empty set gives "".
     */
    public static String formatSet(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion library = iterator.next();
            builder.append(library.libraryName);
            builder.append('/');
            builder.append(library.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String getDescription() {
        Set<LibraryVersion> unmodifiableSet;
        TaggedWrapper taggedWrapper = this.guard;
        synchronized (((HashSet) taggedWrapper.payload)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) taggedWrapper.payload);
        }
        // With an empty guard set the fixed description is returned as is. Otherwise the guard's
        // entries follow after one space, so "a/1" plus {c 3} gives "a/1 c/3".
        if (unmodifiableSet.isEmpty()) {
            return this.description;
        }
        return this.description + " " + formatSet(taggedWrapper.getUnmodifiableSet());
    }
}
