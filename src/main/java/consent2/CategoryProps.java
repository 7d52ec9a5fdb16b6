/*
 * Value object for one consent category: the category, whether it is checked, and its services
 * list. Equality and hashing cover all three fields.
 */
package consent2;

import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory;

import java.util.ArrayList;

public final class CategoryProps {

    public final UsercentricsCategory category;

    public final boolean checked;

    public final ArrayList services;

    public CategoryProps(UsercentricsCategory category, boolean checked, ArrayList services) {
        this.category = category;
        this.checked = checked;
        this.services = services;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryProps)) {
            return false;
        }
        CategoryProps categoryProps = (CategoryProps) obj;
        return this.category.equals(categoryProps.category) && this.checked == categoryProps.checked && this.services.equals(categoryProps.services);
    }

    @Override
    public final int hashCode() {
        // The boolean adds 1231 or 1237, as Boolean.hashCode does; e.g. category hash 1, checked
        // true and an empty services list (1) give (31+1231)*31+1 = 39123.
        return this.services.hashCode() + (((this.category.hashCode() * 31) + (this.checked ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "CategoryProps(category=" + this.category + ", checked=" + this.checked + ", services=" + this.services + ")";
    }
}
