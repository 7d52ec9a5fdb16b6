/*
 * Builds a consent settings screen from the configuration and records the user's decisions.
 * renderCards turns the secondary list of item groups into sections, groups and service cards,
 * gives each card its switch state from toggleMediator, and passes the result with two callback
 * objects to the target's render. The user's choices come back through onLayerSelected, which asks
 * settingsProvider for an accept, deny or save result for the second layer and hands it to
 * layerChannel.dismissDialog. toggleMediator is the state shared by both paths: switches created
 * while rendering are the ones snapshotted when settings are saved. Two smaller actions are wired
 * into the cards: copying controllerId to the clipboard, and opening a CookiesDialog for storage
 * information.
 */
package app.seltenia

import actions.ActionCallback
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.link.FallbackBuffer
import callbacks.ConsentCallback
import cardcontent.ContentHolder
import cardfactory.createServiceCard
import cards.CardsCallback
import app.util2.ComponentWrapper
import app.util2.MultiTypeWrapper
import config.MediationConfig
import consent.ViewHolderRef
import defaults.ConsentDefaults
import details.DetailsLayout
import app.ads.Request
import intents.openUrl
import layers.UiLayer
import links.LinkData
import search.ui.SearchComposeLambda
import settings.CardGroup
import settings.ClickHandler
import settings.ItemGroup
import settings.ItemList
import settings.SectionItemViewHolder
import settings.ServiceCustomItem
import settings.ServiceLinkItem
import settings.SingleServiceCardContent
import settings.SingleServiceContent
import settings.StorageInformationButtonInfo
import state.ConsentState
import textutil.filterNotBlank
import app.holder.TaggedHolder
import uicard.DetailEntry
import uicard.ServiceItemCard
import uicard.StorageInfoData
import uimodel.CardSwitch
import uimodel.LayerType
import consent2.LayerVisibility
import wrappers.toLayerWrapper

/**
 * Holds everything needed to build the card tree and to answer layer actions. settingsHolder must
 * carry a ConsentDefaults as primary, a List of ItemGroup as secondary and a Request as delegate.
 * contentHolder must carry a FallbackBuffer as fallback. These are cast without checks in
 * renderCards and in isSecondLayer's initializer, so a different shape throws at construction or
 * at render time.
 */
internal class SelteNiaController(
    private val context: Context,
    private val toggleMediator: TaggedHolder,
    private val settingsProvider: ViewHolderRef,
    private val dataStore: MultiTypeWrapper,
    private var settingsHolder: MediationConfig,
    private val controllerId: String,
    private val consentState: ConsentState,
    private var contentHolder: ContentHolder,
    private val callback: ConsentCallback,
    private val isEnabled: Boolean,
    private val layerChannel: ComponentWrapper,
    private val linksSettings: LayerVisibility,
) {
    companion object

    /**
     * Bundles the URL opener and the cookies dialog. Only its detailsFactory is used here: it is
     * the receiver that provides headerEntry, companyEntry, createCustomEntry, linkTypeOf and the
     * other entry builders used in renderCards.
     */
    private val actionHandler = ComponentWrapper(
        context::openUrl,
        ::showCookiesDialog,
    )
    /**
     * Read once when the controller is built. The saved state wins, and the configured default is
     * used only when the state holds null. The value is consulted only by the CLOSE action, so it
     * decides whether closing denies or accepts everything.
     */
    private var isSecondLayer = consentState.isSecondLayer ?: (settingsHolder.primary as ConsentDefaults).defaultValue

    internal lateinit var view: SearchComposeLambda

    /**
     * Builds the whole card tree in one pass, renders it, and then tells toggleMediator that
     * rendering is done. Sections, groups and cards keep the order of the configuration lists
     * because each level is a plain map. Calling this again rebuilds everything from the current
     * settingsHolder and contentHolder.
     */
    internal fun renderCards(target: SearchComposeLambda) {
        // Each ItemGroup becomes exactly one CardSection with the group's title.
        // SectionItemViewHolder content is expanded here entry by entry. ItemList content
        // delegates each card to createServiceCard with the same toggleMediator. In both branches
        // every group gets optional copy info from createCopyInfo.
        val sections = (settingsHolder.secondary as List<ItemGroup>).map { group ->
            val type = group.content
            val title = group.title
            when (type) {
                is SectionItemViewHolder -> CardSection(
                    title = title,
                    items = type.groups.map { groupData ->
                        CardGroupItem(
                            title = groupData.title,
                            items = groupData.cards.map { cardData ->
                                val switchButton = toggleMediator.createSwitchCard(cardData)
                                // createSwitchCard has already been called above for every card,
                                // before its content is inspected. That includes
                                // SingleServiceContent cards, which show no switch.
                                // SingleServiceCardContent gets the full detail list and switches.
                                // SingleServiceContent gets one untitled description entry and no
                                // switches. Any other content type throws, so adding a new content
                                // type needs a branch here.
                                when (val content = cardData.content) {
                                    is SingleServiceCardContent -> {
                                        val cardContent = content.service
                                        // The elements come from one of two sources. If the
                                        // service has no customEntries, they are built from the
                                        // service's own fields according to its layout. If it has
                                        // customEntries, each custom entry maps one-to-one to a
                                        // DetailEntry and the layout is ignored.
                                        ServiceItemCard(
                                            id = cardData.id,
                                            title = cardData.title,
                                            description = cardData.description,
                                            elements = when (val services = cardContent.customEntries) {
                                                // Every candidate entry may be null, and
                                                // listOfNotNull drops the null ones. A field that is
                                                // missing or blank therefore leaves no gap, and the
                                                // list order is the display order passed to
                                                // ServiceItemCard.
                                                null -> with(actionHandler.detailsFactory) {
                                                    // primaryAction is built for every layout but is
                                                    // placed only in the full, non-SHORT list, just
                                                    // before the history entry. A SHORT card never shows
                                                    // its extraEntry.
                                                    val primaryAction = cardContent.extraEntry?.run {
                                                        createCustomEntry(service = this)
                                                    }
                                                    // The SHORT layout uses only the six builder
                                                    // entries: header, company, purposes, technologies,
                                                    // data and history. Every other layout value takes
                                                    // the long list, which inserts recipients,
                                                    // locations, storage, controller and the four policy
                                                    // links between those builders.
                                                    when (cardContent.layout) {
                                                        DetailsLayout.SHORT -> listOfNotNull(
                                                            headerEntry(cardContent, contentHolder),
                                                            companyEntry(cardContent, contentHolder),
                                                            purposesEntry(cardContent, contentHolder),
                                                            technologiesEntry(cardContent, contentHolder),
                                                            dataEntry(cardContent, contentHolder),
                                                            historyEntry(cardContent, contentHolder),
                                                        )

                                                        else -> listOfNotNull(
                                                            headerEntry(cardContent, contentHolder),
                                                            companyEntry(cardContent, contentHolder),
                                                            purposesEntry(cardContent, contentHolder),
                                                            cardContent.recipients
                                                                .filterNotBlank()
                                                                .takeIf { it.isNotEmpty() }
                                                                ?.let { recipients ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.recipientsLabel.title,
                                                                        description = contentHolder.labels.recipientsLabel.description,
                                                                        values = recipients,
                                                                    )
                                                                },
                                                            technologiesEntry(cardContent, contentHolder),
                                                            when (cardContent.hideLocations) {
                                                                // Only an explicit true hides locations. False or
                                                                // null falls through to cardContent.locations. When
                                                                // hidden, the empty list fails the takeIf, so no
                                                                // locations entry appears even if locations are
                                                                // configured. The same takeIf drops the entry when
                                                                // filtering leaves nothing.
                                                                true -> emptyList()
                                                                else -> cardContent.locations
                                                            }
                                                                .filterNotBlank()
                                                                .takeIf { it.isNotEmpty() }
                                                                ?.let { locations ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.locationsLabel.title,
                                                                        description = contentHolder.labels.locationsLabel.description,
                                                                        values = locations,
                                                                    )
                                                                },
                                                            cardContent.storage
                                                                ?.summary
                                                                ?.takeIf { value -> value.isNotBlank() }
                                                                ?.let { value ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.storageLabels.summaryTitle,
                                                                        description = value,
                                                                    )
                                                                },
                                                            cardContent.controller.takeIf { value -> value.isNotBlank() }
                                                                ?.let { value ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.controllerLabel,
                                                                        description = value,
                                                                    )
                                                                },
                                                            cardContent.storage
                                                                ?.details
                                                                ?.takeIf { value -> value.isNotBlank() }
                                                                ?.let { value ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.storageLabels.detailsTitle,
                                                                        description = contentHolder.labels.storageLabels.detailsDescription,
                                                                        values = listOf(value),
                                                                    )
                                                                },
                                                            dataEntry(cardContent, contentHolder),
                                                            cardContent.urls?.privacyPolicy
                                                                ?.takeIf { value -> value.isNotBlank() }
                                                                ?.let { value ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.linkLabels.d,
                                                                        cta = LinkData(
                                                                            url = value,
                                                                            label = linkTypeOf(href = value),
                                                                        ),
                                                                    )
                                                                },
                                                            cardContent.urls?.cookiePolicy
                                                                ?.takeIf { value -> value.isNotBlank() }
                                                                ?.let { value ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.linkLabels.a_2,
                                                                        cta = LinkData(
                                                                            url = value,
                                                                            label = linkTypeOf(href = value),
                                                                        ),
                                                                    )
                                                                },
                                                            cardContent.urls?.optOut
                                                                ?.takeIf { value -> value.isNotBlank() }
                                                                ?.let { value ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.linkLabels.c,
                                                                        cta = LinkData(
                                                                            url = value,
                                                                            label = linkTypeOf(href = value),
                                                                        ),
                                                                    )
                                                                },
                                                            cardContent.urls?.imprint
                                                                ?.takeIf { value -> value.isNotBlank() }
                                                                ?.let { value ->
                                                                    DetailEntry(
                                                                        title = contentHolder.labels.linkLabels.b,
                                                                        cta = LinkData(
                                                                            url = value,
                                                                            label = linkTypeOf(href = value),
                                                                        ),
                                                                    )
                                                                },
                                                            primaryAction,
                                                            historyEntry(cardContent, contentHolder),
                                                        )
                                                    }
                                                }

                                                else -> services.map { item ->
                                                    when (val itemData = item.value) {
                                                        is ClickHandler -> DetailEntry(
                                                            title = item.title,
                                                            description = itemData.text,
                                                        )

                                                        is ServiceLinkItem -> DetailEntry(
                                                            title = item.title,
                                                            cta = LinkData(
                                                                url = itemData.url,
                                                                label = actionHandler
                                                                    .detailsFactory.linkTypeOf(href = itemData.url),
                                                            ),
                                                        )

                                                        is ServiceCustomItem -> with(actionHandler.detailsFactory) {
                                                            // A ServiceCustomItem is handed over whole, the same
                                                            // call used for extraEntry above. A ClickHandler
                                                            // becomes plain text. A ServiceLinkItem becomes a
                                                            // link entry labelled by linkTypeOf of its URL.
                                                            createCustomEntry(service = item)
                                                        }
                                                    }
                                                }
                                            },
                                            switch = cardData.mainSwitch?.let { switchData ->
                                                CardSwitch(
                                                    settings = switchData,
                                                    isSelected = switchButton,
                                                )
                                            },
                                            details = cardData.switches?.map { detail ->
                                                val switch = toggleMediator.getOrCreateSwitchById(
                                                    sectionId = cardData.id,
                                                    settingsId = detail,
                                                )
                                                // One CardSwitch is made per id in
                                                // cardData.switches. Each is backed by the switch
                                                // toggleMediator keys by the card id and that id, so
                                                // a repeated render reuses the existing switch
                                                // instead of resetting it. A null switches list
                                                // yields null details rather than an empty list. A
                                                // null mainSwitch likewise leaves the card with no
                                                // main switch.
                                                CardSwitch(
                                                    settings = detail,
                                                    isSelected = switch,
                                                )
                                            },
                                        )
                                    }

                                    is SingleServiceContent -> ServiceItemCard(
                                        id = cardData.id,
                                        title = cardData.title,
                                        description = cardData.description,
                                        elements = listOf(
                                            DetailEntry(title = null, description = content.description),
                                        ),
                                        switch = null,
                                        details = null,
                                    )

                                    else -> throw td.k_2("Not supported card content")
                                }
                            },
                            copyInfo = createCopyInfo(groupData),
                        )
                    },
                )

                is ItemList -> CardSection(
                    title = title,
                    items = type.groups.map { groupData ->
                        CardGroupItem(
                            title = groupData.title,
                            items = groupData.cards.map { cardData ->
                                createServiceCard(
                                    cardData = cardData,
                                    isSelected = toggleMediator.createSwitchCard(cardData),
                                    toggleMediator = toggleMediator,
                                )
                            },
                            copyInfo = createCopyInfo(groupData),
                        )
                    },
                )
            }
        }
        // With no saved scroll position the list opens at offset 0. Otherwise it restores
        // consentState.previousScrollY.
        val criteria = BrandModelSearchCriteria(
            previousScrollY = consentState.previousScrollY ?: 0,
            sections = sections,
        )
        // Both callbacks receive this controller. The Request and FallbackBuffer casts throw
        // ClassCastException if settingsHolder.delegate or contentHolder.fallback has another
        // type.
        target.render(
            criteria,
            CardsCallback(
                settings = settingsHolder.delegate as Request,
                linksSettings = linksSettings,
                controller = this,
            ),
            ActionCallback(
                defaults = settingsHolder.primary as ConsentDefaults,
                isEnabled = isEnabled,
                content = contentHolder.fallback as FallbackBuffer,
                callback = callback,
                controller = this,
            ),
        )
        // Called only after target.render returns. By then every switch for this tree has been
        // created through createSwitchCard or getOrCreateSwitchById above.
        toggleMediator.markRendered()
    }

    /**
     * Returns null when the group has no copyInfo, so that group shows no copy block. When
     * present, the title and description come from the group, but the action always copies
     * controllerId, never group content. A missing copied label becomes an empty success text.
     */
    private fun createCopyInfo(group: CardGroup): StorageInfoData? {
        val copyInfo = group.copyInfo ?: return null
        return StorageInfoData(
            title = copyInfo.title,
            description = copyInfo.description,
            successText = contentHolder.generalLabels.copied.orEmpty(),
            action = ::onCopyControllerId,
        )
    }

    /**
     * Replaces the current primary clip with a plain-text clip holding controllerId under the
     * label "Copied Text". The clipboard service is fetched and cast on each call.
     */
    private fun onCopyControllerId() {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(
                ClipData.newPlainText(
                    "Copied Text",
                    controllerId,
                ),
            )
    }

    /**
     * Passed into actionHandler, so each storage-information request opens a new CookiesDialog for
     * the given info.
     */
    private fun showCookiesDialog(storageInfo: StorageInformationButtonInfo) {
        CookiesDialog(context, storageInfo).show()
    }

    /**
     * Every branch except MORE records a decision for UiLayer.SECOND_LAYER and passes it,
     * converted by toLayerWrapper, to layerChannel.dismissDialog. MORE records nothing and does
     * not dismiss.
     */
    internal fun onLayerSelected(type: LayerType) {
        when (type) {
            LayerType.ACCEPT_ALL -> {
                layerChannel.dismissDialog(
                    notice = settingsProvider.acceptAll(
                        layer = UiLayer.SECOND_LAYER,
                    ).toLayerWrapper(),
                )
            }

            LayerType.DENY_ALL -> {
                layerChannel.dismissDialog(
                    notice = settingsProvider.denyAll(
                        layer = UiLayer.SECOND_LAYER,
                    ).toLayerWrapper(),
                )
            }

            // Saves the switch states as toggleMediator holds them at this moment. These are the
            // switches created during renderCards and changed since, so saving before any render
            // has nothing from this screen to snapshot.
            LayerType.SAVE_SETTINGS -> {
                layerChannel.dismissDialog(
                    notice = settingsProvider.saveDecisions(
                        layer = UiLayer.SECOND_LAYER,
                        settings = toggleMediator.snapshotSwitches(),
                    ).toLayerWrapper(),
                )
            }

            LayerType.MORE -> Unit

            // Closing applies the default decision for this layer.
            LayerType.CLOSE -> {
                // For example, if consentState.isSecondLayer was null and the ConsentDefaults
                // defaultValue is true, closing denies all. With false from either source, closing
                // accepts all.
                layerChannel.dismissDialog(
                    notice = when {
                        isSecondLayer -> settingsProvider.denyAll(
                            layer = UiLayer.SECOND_LAYER,
                        )

                        else -> settingsProvider.acceptAll(
                            layer = UiLayer.SECOND_LAYER,
                        )
                    }.toLayerWrapper(),
                )
            }
        }
    }
}
