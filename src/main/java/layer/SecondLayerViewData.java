/*
 * Prepares second-layer view data from settings, translations, categories and services, then
 * builds a LayerContent from them. The constructor copies two display flags from the settings'
 * second-layer section once, so later changes to those settings do not reach an existing instance.
 * buildLayout maps categories and services into CategoryProps and makes one CategoryRow per
 * category. The showPoweredBy flag decides between per-service rows and a controller-id footer.
 */
package layer;

import intrinsics.Equality;

import layercontent.CategoryRow;
import layercontent.CategorySearchAdapter;
import layercontent.ControllerIdInfo;
import layercontent.CriteriaCallback;
import layercontent.LayerContent;
import layercontent.SectionContent;
import layercontent.ServiceItem;

import app.model.ValueHolder;

import com.criteo.publisher.model.k_2;
import com.usercentrics.sdk.v2.settings.data.SecondLayer;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import styling.HorizontalAlignment;

import java.util.ArrayList;
import java.util.List;

import consent2.CategoryProps;
import consent2.ConsentMapper;
import consent2.ConsentMapperHolder;

import collections.IterableHelper;

public final class SecondLayerViewData extends ValueHolder {
  public final UsercentricsSettings settings;
  public final LegalBasisLocalization translations;
  public final k_2 model;
  public final String controllerId;
  public final List categories;
  public final List services;
  public final boolean showDetails;
  public final boolean showPoweredBy;

  public static final LayerPlaceholder Companion = new LayerPlaceholder();
  public static final HorizontalAlignment defaultSide = HorizontalAlignment.LEFT;

  public SecondLayerViewData(UsercentricsSettings settings, LegalBasisLocalization translations, k_2 model, String controllerId, List categories, List services, SectionContent searchAdapter) {
    super(settings);
    Equality.checkNotNullParameter(settings, "settings");
    Equality.checkNotNullParameter(translations, "translations");
    Equality.checkNotNullParameter(controllerId, "controllerId");
    Equality.checkNotNullParameter(categories, "categories");
    Equality.checkNotNullParameter(services, "services");
    this.settings = settings;
    this.translations = translations;
    this.model = model;
    this.controllerId = controllerId;
    this.categories = categories;
    this.services = services;
    SecondLayer sl = settings.b;
    // Both flags are read from settings.b here and never re-read, so settings.b must be non-null
    // at construction.
    this.showDetails = sl.c;
    this.showPoweredBy = sl.d;
  }

  public final LayerContent buildLayout() {
    ConsentMapperHolder.Companion.getClass();
    // Category items come from the shared mapper, and the row list is presized to their count.
    ArrayList categoryItems = ConsentMapper.buildCategoryItems(this.categories, this.services);
    int itemCount = IterableHelper.collectionSizeOrDefault(categoryItems, 10);
    ArrayList rows = new ArrayList(itemCount);
    for (CategoryProps categoryProps : (Iterable<CategoryProps>) categoryItems) {
      CriteriaCallback searchParams = null;
      // Service rows are built only when showPoweredBy is false; otherwise the row's search
      // parameters stay null.
      if (!showPoweredBy) {
        Iterable serviceList = categoryProps.services;
        int serviceCount = IterableHelper.collectionSizeOrDefault(serviceList, 10);
        ArrayList serviceRows = new ArrayList(serviceCount);
        for (ServiceItem service : (Iterable<ServiceItem>) serviceList) {
          // Each service adapter takes the service, the showDetails flag, the settings' B value
          // and a summary of the service's details from toSummary.
          CategorySearchAdapter searchAdapter = new CategorySearchAdapter(service, null, this.showDetails, this.settings.B, toSummary(service.details), 2);
          serviceRows.add(searchAdapter);
        }
        searchParams = new CriteriaCallback(serviceRows);
      }
      String categoryId = categoryProps.category.id;
      CategoryRow row = new CategoryRow(categoryProps, searchParams, categoryId);
      rows.add(row);
    }
    ControllerIdInfo poweredBy = null;
    // When showPoweredBy is true, the footer pairs the translated text a.f with controllerId; when
    // it is false, poweredBy stays null in the result.
    if (this.showPoweredBy) {
      String powered = this.translations.a.f;
      String id = this.controllerId;
      poweredBy = new ControllerIdInfo(powered, id);
    }
    return new LayerContent(null, rows, poweredBy);
  }
}
