/*
 * Holds a translated name, description and legal description, and can be serialized by both
 * kotlinx serialization and Java serialization. Equality, hash code and string form are rebuilt
 * with Apache Commons Lang builders over the same three fields, so equal instances always hash
 * alike.
 */
package com.selmemex.mobilesdk.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable
import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder
import org.apache.commons.lang3.builder.ToStringBuilder

@KSerializable
data class Translation(
    val name: String?,
    val description: String?,
    val descriptionLegal: String?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Translation) return false
        // Destructuring follows constructor order, so reordering the parameters would silently
        // compare mismatched fields.
        val (otherName, otherDescription, otherDescriptionLegal) = other
        return EqualsBuilder()
            .append(name, otherName)
            .append(description, otherDescription)
            .append(descriptionLegal, otherDescriptionLegal)
            .isEquals
    }

    override fun hashCode(): Int {
        return HashCodeBuilder()
            .append(name)
            .append(description)
            .append(descriptionLegal)
            .toHashCode()
    }

    override fun toString(): String {
        return ToStringBuilder(this)
            .append("name", name)
            .append("description", description)
            .append("descriptionLegal", descriptionLegal)
            .toString()
    }
}
