/*
 * Binds a contact detail layout by checking 31 child resource IDs in a fixed order under a given
 * root view. 17 of the found views are kept as fields, and 14 are only confirmed to exist. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing ID. If every
 * lookup succeeds, bind builds the binding with the root cast to ConstraintLayout. getView then
 * returns that root unchanged.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so an instance always points at the same
 * views for its whole life.
 */
public final class ContactDetailBinding implements ViewProvider {
    public final TextView title;
    public final TextView subtitle;
    public final TextView date;
    public final TextView time;
    public final Button actionButton;
    public final TextView caption;
    /**
     * The same object that was passed to bind, cast to ConstraintLayout; getView returns it.
     */
    public final ConstraintLayout root;
    public final TextView name;
    public final TextView email;
    public final TextView phone;
    public final View divider;
    public final LinearLayout leftLinks;
    public final ConstraintLayout detailCard;
    public final LinearLayout rightLinks;
    public final View rightBadge;
    public final View leftBadge;
    public final ConstraintLayout infoCard;
    public final ImageButton closeButton;

    /**
     * Copies every argument into its field without checking it. Only bind guarantees that none of
     * them is null, so callers of this constructor must supply real views themselves.
     */
    public ContactDetailBinding(ConstraintLayout root, TextView title, TextView subtitle, TextView date, TextView time, ImageButton closeButton, ConstraintLayout infoCard, ConstraintLayout detailCard, View divider, TextView name, TextView email, TextView phone, LinearLayout leftLinks, LinearLayout rightLinks, Button actionButton, View leftBadge, View rightBadge, TextView caption) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.time = time;
        this.closeButton = closeButton;
        this.infoCard = infoCard;
        this.detailCard = detailCard;
        this.divider = divider;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.leftLinks = leftLinks;
        this.rightLinks = rightLinks;
        this.actionButton = actionButton;
        this.leftBadge = leftBadge;
        this.rightBadge = rightBadge;
        this.caption = caption;
    }

    /**
     * Fails fast, with no partial binding. The first null lookup stops the nesting and falls
     * through to the throw, so a binding is returned only when all 31 IDs resolve under view.
     */
    public static ContactDetailBinding bind(View view) {
        // i always holds the ID currently being looked up. It is updated before each lookup, so
        // the exception message matches the lookup that failed.
        int i = 2131296395;
        // The first two lookups only confirm that the view exists; the result is not kept. A view
        // that exists but has another type makes the cast throw ClassCastException, not the
        // NullPointerException below.
        if ((TextView) ViewBindings.findChildViewById(view, 2131296395) != null) {
            i = 2131296447;
            if ((CardView) ViewBindings.findChildViewById(view, 2131296447) != null) {
                i = 2131296583;
                // From here the title, subtitle, date and time text views are looked up and kept
                // in locals for the constructor call.
                TextView title = (TextView) ViewBindings.findChildViewById(view, 2131296583);
                if (title != null) {
                    i = 2131296584;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131296584);
                    if (subtitle != null) {
                        i = 2131296614;
                        TextView date = (TextView) ViewBindings.findChildViewById(view, 2131296614);
                        if (date != null) {
                            i = 2131296615;
                            TextView time = (TextView) ViewBindings.findChildViewById(view, 2131296615);
                            if (time != null) {
                                i = 2131296616;
                                // Two more presence-only checks on text views; neither result is
                                // stored.
                                if ((TextView) ViewBindings.findChildViewById(view, 2131296616) != null) {
                                    i = 2131296617;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131296617) != null) {
                                        i = 2131296628;
                                        // Cast to ImageButton, so the view at this ID must be an
                                        // ImageButton or one of its subclasses.
                                        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296628);
                                        if (closeButton != null) {
                                            i = 2131296629;
                                            // The info and detail cards must both be
                                            // ConstraintLayout instances, or the cast fails before
                                            // any null check.
                                            ConstraintLayout infoCard = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296629);
                                            if (infoCard != null) {
                                                i = 2131296632;
                                                ConstraintLayout detailCard = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296632);
                                                if (detailCard != null) {
                                                    i = 2131296637;
                                                    // The divider is taken as a plain View with no cast,
                                                    // so any view type is accepted at this ID.
                                                    View divider = ViewBindings.findChildViewById(view, 2131296637);
                                                    if (divider != null) {
                                                        i = 2131296693;
                                                        TextView name = (TextView) ViewBindings.findChildViewById(view, 2131296693);
                                                        if (name != null) {
                                                            i = 2131296694;
                                                            // Two presence-only text view checks sit between the
                                                            // name lookup and the email lookup.
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131296694) != null) {
                                                                i = 2131296714;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131296714) != null) {
                                                                    i = 2131296786;
                                                                    // Email and phone are kept; the failure path still
                                                                    // reports their IDs if they are absent.
                                                                    TextView email = (TextView) ViewBindings.findChildViewById(view, 2131296786);
                                                                    if (email != null) {
                                                                        i = 2131296787;
                                                                        TextView phone = (TextView) ViewBindings.findChildViewById(view, 2131296787);
                                                                        if (phone != null) {
                                                                            i = 2131296797;
                                                                            // Both link containers must be LinearLayout
                                                                            // instances and are kept for the constructor.
                                                                            LinearLayout leftLinks = (LinearLayout) ViewBindings.findChildViewById(view, 2131296797);
                                                                            if (leftLinks != null) {
                                                                                i = 2131296798;
                                                                                LinearLayout rightLinks = (LinearLayout) ViewBindings.findChildViewById(view, 2131296798);
                                                                                if (rightLinks != null) {
                                                                                    i = 2131296809;
                                                                                    // The next six lookups, five LinearLayouts and one
                                                                                    // ConstraintLayout, only confirm presence. A null at
                                                                                    // any of them ends binding even though none is
                                                                                    // stored.
                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296809) != null) {
                                                                                        i = 2131296812;
                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296812) != null) {
                                                                                            i = 2131296814;
                                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296814) != null) {
                                                                                                i = 2131296898;
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296898) != null) {
                                                                                                    i = 2131296899;
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296899) != null) {
                                                                                                        i = 2131296900;
                                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296900) != null) {
                                                                                                            i = 2131297177;
                                                                                                            // The action button must be a Button. A missing
                                                                                                            // button leaves i at 2131297177 for the exception
                                                                                                            // message.
                                                                                                            Button actionButton = (Button) ViewBindings.findChildViewById(view, 2131297177);
                                                                                                            if (actionButton != null) {
                                                                                                                i = 2131297472;
                                                                                                                // Both badges are taken as plain Views, with no type
                                                                                                                // requirement.
                                                                                                                View leftBadge = ViewBindings.findChildViewById(view, 2131297472);
                                                                                                                if (leftBadge != null) {
                                                                                                                    i = 2131297473;
                                                                                                                    View rightBadge = ViewBindings.findChildViewById(view, 2131297473);
                                                                                                                    if (rightBadge != null) {
                                                                                                                        i = 2131297484;
                                                                                                                        // A presence-only LinearLayout check placed between
                                                                                                                        // the badges and the caption.
                                                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297484) != null) {
                                                                                                                            i = 2131297501;
                                                                                                                            TextView caption = (TextView) ViewBindings.findChildViewById(view, 2131297501);
                                                                                                                            if (caption != null) {
                                                                                                                                i = 2131297502;
                                                                                                                                // The last lookup, also presence-only. The
                                                                                                                                // constructor runs only after it passes, which means
                                                                                                                                // all 31 checks have succeeded.
                                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131297502) != null) {
                                                                                                                                    // Arguments follow the constructor's parameter
                                                                                                                                    // order, not the order of the lookups; for example,
                                                                                                                                    // closeButton comes before infoCard here as well as
                                                                                                                                    // in the lookups, but email and phone come after
                                                                                                                                    // name.
                                                                                                                                    return new ContactDetailBinding((ConstraintLayout) view, title, subtitle, date, time, closeButton, infoCard, detailCard, divider, name, email, phone, leftLinks, rightLinks, actionButton, leftBadge, rightBadge, caption);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the numeric ID in i into its
        // resource name for the message, and it throws Resources.NotFoundException if the ID is
        // not in the resources.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    /**
     * Always returns the root, because this binding has no variant to choose between root types.
     */
    @Override
    public final View getView() {
        return this.root;
    }
}
