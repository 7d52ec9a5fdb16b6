// Stand-in for Material's password-toggle end icon (package-private in Material).
package endicons;

public class PasswordToggleIcon extends EndIcon {
}
