/*
 * Immutable bundle of Usercentrics settings, which must be non-null, with a k_2 value and a labels
 * reference that the constructor does not check. defaultSide sets LEFT as a shared static
 * alignment.
 */
package layer;

import intrinsics.Equality;

import com.criteo.publisher.model.k_2;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import views.ViewHolderRef;

import styling.HorizontalAlignment;

public final class LayerConfig {
  public final UsercentricsSettings settings;
  public final k_2 criteoConfig;
  public final ViewHolderRef labels;

  public static final LayerConfigCompanion Companion = new LayerConfigCompanion();
  public static final HorizontalAlignment defaultSide = HorizontalAlignment.LEFT;

  public LayerConfig(UsercentricsSettings settings, k_2 criteoConfig, ViewHolderRef labels) {
    Equality.checkNotNullParameter(settings, "settings");
    this.settings = settings;
    this.criteoConfig = criteoConfig;
    this.labels = labels;
  }
}
