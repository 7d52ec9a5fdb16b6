/*
 * Immutable pair of library name and version with value equality, used as the set element that
 * VersionedLibraries formats.
 */
package app.library;

import java.util.Objects;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked for null. equals and hashCode also dereference libraryName,
        // so a null name makes them throw NullPointerException.
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) other;
        String otherName = libraryVersion.libraryName;
        if (!this.libraryName.equals(otherName) || !this.version.equals(libraryVersion.version)) {
            z = false;
        }
        return z;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal pairs give equal hashes because both parts feed a fixed mix: the name hash is
        // xor-ed and multiplied with the same constant before the version hash is xor-ed in.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text such as LibraryVersion{libraryName=a, version=1}.
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return builder.append(this.version).append("}").toString();
    }
}
