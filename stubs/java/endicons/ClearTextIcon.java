// Stand-in for Material's clear-text end icon (package-private in Material).
package endicons;

public class ClearTextIcon extends EndIcon {
}
