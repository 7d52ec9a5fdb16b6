/*
 * Immutable value that pairs a section's content text with its title. Two instances with equal
 * strings in both fields count as equal.
 */
package app.carsearch;

import kotlin.jvm.internal.Intrinsics;

public final class AboutSection {
    public final String content;
    public final String title;

    public AboutSection(String content, String title) {
        this.content = content;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutSection)) {
            return false;
        }
        AboutSection aboutSection = (AboutSection) obj;
        return Intrinsics.areEqual(this.content, aboutSection.content) && Intrinsics.areEqual(this.title, aboutSection.title);
    }

    @Override
    public final int hashCode() {
        // Scales the content hash by 31 and adds the title hash, e.g. content hash 2 and title
        // hash 5 give 67. Both fields must be non-null here.
        return this.title.hashCode() + (this.content.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Helpers.finish(new StringBuilder("AboutSection(content=").append(this.content).append(", title="), this.title, ")");
    }
}
