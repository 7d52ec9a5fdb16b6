/*
 * Zero-argument function object whose invoke performs one of thirty unrelated actions, chosen by
 * stateIndex and driven by the two captured values target and argument. The types of target and
 * argument depend on that index. The two-value constructors fix the index at 4, 18 or 28, while
 * the three-value constructor lets callers choose any index. Indices outside 0 to 28 fall to the
 * default branch. Callers must supply a target and argument of the types the chosen case casts to,
 * or invoke throws ClassCastException. Branches that only cause side effects return kotlin.Unit;
 * the others return a computed value, which may be null.
 */
package app.ui.actions;

import app.ui.embedding.AccessibilityDelegate;
import app.ui.embedding.ComposeHostView;
import app.ui.embedding.ScrollObservation;
import app.ui.embedding.SemanticsEntry;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.layout.PinnableContainerKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.collection.MutableScatterSet;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jaldero.fragments.SearchFragment;
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;
import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;

public final class MultiStepLambda extends Lambda implements Function0 {
   /**
    * Fixed at construction; selects which branch of invoke runs, so target and argument must match
    * that branch's casts.
    */
   public final int stateIndex;

   public final Object argument;

   public final Object target;

   /**
    * Builds the semantics-collecting action, index 4. argument is the tree node whose modifier
    * chain is scanned, and target is the holder that receives the resulting config.
    */
   public MultiStepLambda(node.TreeNode treeNode, Ref.ObjectRef holder) {
      super(0);
      this.stateIndex = 4;
      this.argument = treeNode;
      this.target = holder;
   }

   public MultiStepLambda(Object target, int stateIndex, Object argument) {
      super(0);
      this.stateIndex = stateIndex;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Index 18 calls callback with value. Index 17 does the same thing but can only be set through
    * the three-value constructor.
    */
   public MultiStepLambda(Function1 callback, String value) {
      super(0);
      this.stateIndex = 18;
      this.target = callback;
      this.argument = value;
   }

   /**
    * Index 28 hands the data object to callback unchanged.
    */
   public MultiStepLambda(Function1 callback, TCFData data) {
      super(0);
      this.stateIndex = 28;
      this.target = callback;
      this.argument = data;
   }

   /**
    * The locals declared up front are shared by several cases. result stays null unless a case
    * sets it, and cases 10, 15 and 16 rely on that for their null fallbacks.
    */
   public final Object invoke() {
      Integer integer = null;
      HasDefaultViewModelProviderFactory factoryOwner = null;
      Object result = null;
      kotlin.Unit done = kotlin.Unit.INSTANCE;
      Object argument = this.argument;
      Object target = this.target;
      switch(this.stateIndex) {
      // Reads the current pinnable container for the node in argument and stores it in the holder.
      // DisposableEffectNode reads it back from there after observeReads returns.
      case 0: {
         ProvidableCompositionLocal key = PinnableContainerKt.getLocalPinnableContainer();
         Object value = CompositionLocalConsumerModifierNodeKt.currentValueOf((DisposableEffectNode)argument, key);
         ((Ref.ObjectRef)target).element = value;
         return done;
      }
      // Forces the Lazy to get the store owner. Returns the owner's default factory when the owner
      // provides a non-null one; otherwise it returns the default factory of target.
      case 1: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)argument).getValue();
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            result = factoryOwner;
         }

         ViewModelProvider.Factory factory;
         if(result != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if(factory != null) {
               return factory;
            }
         }

         factory = ((HasDefaultViewModelProviderFactory)target).getDefaultViewModelProviderFactory();
         return factory;
      }
      // Same lookup as case 1, with the same fallback to target's factory.
      case 2: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)argument).getValue();
         if(owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            result = factoryOwner;
         }

         ViewModelProvider.Factory factory;
         if(result != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if(factory != null) {
               return factory;
            }
         }

         factory = ((HasDefaultViewModelProviderFactory)target).getDefaultViewModelProviderFactory();
         return factory;
      }
      // Passes the new search criteria to the adapter's fragment when it is non-null. The
      // refresher runs in either case, so a null fragment still triggers a refresh.
      case 3: {
         app.listing.SearchAdapter coordinator = (app.listing.SearchAdapter)target;
         SearchFragment searchFragment = coordinator.fragment;
         if(searchFragment != null) {
            searchFragment.onSearchCriteriaChanged((app.filter.SearchCriteria)argument);
         }

         coordinator.refresher.invoke();
         return done;
      }
      // When the head's childKindSet lacks bit 8, the whole walk is skipped with a single check.
      case 4: {
         chain.NodeChain nodeChain = ((node.TreeNode)argument).nodeChain;
         if((((modifier.ModifierNodeBase)nodeChain.head).childKindSet & 8) != 0) {
            // walk from the tail towards the head, visiting every node with semantics
            for(modifier.ModifierNodeBase current = (node.TailNode)nodeChain.tail; current != null; current = current.parent) {
               if((current.kindSet & 8) != 0) {
                  modifier.ModifierNodeBase candidate = current;
                  vector.ObjectVector pending = null;
                  while(candidate != null) {
                     // A source that clears descendants replaces the holder's config with a fresh
                     // one marked clearing, which drops whatever nodes nearer the tail had
                     // written. Merging is then flagged on whichever config the holder has, and
                     // the source writes its properties into it. The holder must already contain a
                     // config unless the first source met clears.
                     if(candidate instanceof node.SemanticsSource) {
                        node.SemanticsSource source = (node.SemanticsSource)candidate;
                        boolean clears = source.clearsDescendants();
                        Ref.ObjectRef holder = (Ref.ObjectRef)target;
                        if(clears) {
                           semantics.SemanticsConfig config = new semantics.SemanticsConfig();
                           holder.element = config;
                           config.clearing = true;
                        }

                        if(source.mergesDescendants()) {
                           ((semantics.SemanticsConfig)holder.element).merging = true;
                        }

                        source.applyTo((semantics.SemanticsConfig)holder.element);
                     } else if((candidate.kindSet & 8) != 0 && candidate instanceof node.DelegatingNodeBase) {
                        modifier.ModifierNodeBase delegate = ((node.DelegatingNodeBase)candidate).delegate;
                        int count = 0;
                        for(; delegate != null; delegate = delegate.child) {
                           if((delegate.kindSet & 8) != 0) {
                              if(++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if(pending == null) {
                                    modifier.ModifierNodeBase[] items = new modifier.ModifierNodeBase[16];
                                    pending = new vector.ObjectVector(items);
                                 }

                                 if(candidate != null) {
                                    pending.add(candidate);
                                    candidate = null;
                                 }

                                 pending.add(delegate);
                              }
                           }
                        }

                        // With exactly one match the loop continues with that delegate and leaves
                        // the stack untouched. With none or several matches, the next candidate
                        // comes from pending, and the inner loop ends when that yields null.
                        if(count == 1) {
                           continue;
                        }
                     }

                     candidate = node.NodeUtils.pop(pending);
                  }
               }
            }
         }

         return done;
      }
      // Places the pass's coordinator at the requested position shifted by its offsetCorrection.
      // It uses the lookahead placing scope when one exists and falls back to the host view's
      // placement scope otherwise. Both branches make the same call; in the first one layerBlock
      // is null.
      case 5: {
         node.PlacementPass pass = (node.PlacementPass)target;
         node.LookaheadPass lookahead = pass.coordinator().lookahead;
         layout.PlacingScope scope;
         if(lookahead == null || (scope = lookahead.placingScope) == null) {
            scope = ((ComposeHostView)node.Owners.require(pass.treeNode)).getPlacementScope();
         }

         node.PlacementRequest request = (node.PlacementRequest)argument;
         function.UnaryFunction layerBlock = request.layerBlock;
         if(layerBlock == null) {
            layout.PlaceableItem placeable = pass.coordinator();
            long position = request.position;
            float zIndex = request.zIndex;
            scope.getClass();
            layout.PlacingScope.attach(scope, placeable);
            placeable.placeAt(unit.IntOffsets.plus(position, placeable.offsetCorrection), zIndex, null);
         } else {
            layout.PlaceableItem placeable = pass.coordinator();
            long position = request.position;
            float zIndex = request.zIndex;
            scope.getClass();
            layout.PlacingScope.attach(scope, placeable);
            placeable.placeAt(unit.IntOffsets.plus(position, placeable.offsetCorrection), zIndex, layerBlock);
         }

         return done;
      }
      // Gives the source's listener a LookaheadCallback wrapping the pass in argument. Nothing
      // happens when the listener is null.
      case 6: {
         function.UnaryFunction listener = ((node.ObservationEntry)target).source.listener();
         if(listener != null) {
            node.LookaheadPass pass = (node.LookaheadPass)argument;
            pass.getClass();
            listener.invoke(new node.LookaheadCallback(pass));
         }

         return done;
      }
      // Forwards the key event to the host view's handler and returns that handler's result.
      case 7:
         return ComposeHostView.handleKeyEvent((ComposeHostView)target, (KeyEvent)argument);
      // Detaches the holder view with removeViewInLayout, which does not request a new layout. It
      // then drops both map entries that link the view and its tree node, so neither lookup keeps
      // the removed view. Finally it resets the view's accessibility importance to 0, which is
      // auto.
      case 8: {
         ComposeHostView hostView = (ComposeHostView)target;
         ViewGroup group = hostView.getAndroidViewsHandler$ui_release();
         View view = (interop.HolderView)argument;
         group.removeViewInLayout(view);
         HashMap<node.TreeNode, interop.ViewHolder> layoutNodeToHolder = hostView.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder();
         Object removedNode = hostView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(view);
         TypeIntrinsics.asMutableMap(layoutNodeToHolder).remove(removedNode);
         view.setImportantForAccessibility(0);
         return done;
      }
      // Compares each scroll range's current value with the last value seen. A delta counts only
      // when both the range and its last value exist. For example, lastVertical 120 and a current
      // vertical value of 150 give a delta of 30, while a null lastHorizontal gives a horizontal
      // delta of 0.
      case 9: {
         ScrollObservation observation = (ScrollObservation)target;
         semantics.ScrollRange horizontal = observation.horizontal;
         semantics.ScrollRange vertical = observation.vertical;
         Float lastHorizontal = observation.lastHorizontal;
         Float lastVertical = observation.lastVertical;
         float horizontalDelta = horizontal != null && lastHorizontal != null
               ? ((Number)((Function0)horizontal.value).invoke()).floatValue() - lastHorizontal.floatValue()
               : 0.0F;
         float verticalDelta = vertical != null && lastVertical != null
               ? ((Number)((Function0)vertical.value).invoke()).floatValue() - lastVertical.floatValue()
               : 0.0F;
         if(horizontalDelta != 0.0F || verticalDelta != 0.0F) {
            int nodeId = observation.nodeId;
            AccessibilityDelegate delegate = (AccessibilityDelegate)argument;
            int virtualId = delegate.virtualIdOf(nodeId);
            SemanticsEntry focusedEntry = (SemanticsEntry)delegate.currentNodes().get(delegate.focusedId);
            if(focusedEntry != null) {
               // Refreshes the screen bounds of the accessibility-focused node while it still has
               // an entry. An IllegalStateException from computing the bounds is swallowed, so the
               // rest of the update still runs.
               try {
                  accessibility.NodeInfoHandle nodeInfo = delegate.nodeInfo;
                  if(nodeInfo != null) {
                     Rect rect = delegate.boundsOf(focusedEntry);
                     nodeInfo.info.setBoundsInScreen(rect);
                  }
               } catch (IllegalStateException ignored) {
               }
            }

            // The view is invalidated whenever either delta is non-zero, even when the scrolled
            // node has no entry.
            delegate.view.invalidate();
            SemanticsEntry entry = (SemanticsEntry)delegate.currentNodes().get(virtualId);
            if(entry != null) {
               semantics.SemanticsElement element = entry.element;
               if(element != null) {
                  node.TreeNode treeNode = element.treeNode;
                  // Scroll ranges are queued under the virtual id, and a subtree change is sent,
                  // only when the entry resolves to a tree node; otherwise nothing is sent for it.
                  if(treeNode != null) {
                     if(horizontal != null) {
                        delegate.horizontalEvents.put(virtualId, horizontal);
                     }

                     if(vertical != null) {
                        delegate.verticalEvents.put(virtualId, vertical);
                     }

                     delegate.sendSubtreeChange(treeNode);
                  }
               }
            }
         }

         // The last values are updated on every run, whether or not there was a delta, so the next
         // comparison starts from the current position. Each range's value function must return a
         // Float for this cast to succeed.
         if(horizontal != null) {
            observation.lastHorizontal = (Float)((Function0)horizontal.value).invoke();
         }

         if(vertical != null) {
            observation.lastVertical = (Float)((Function0)vertical.value).invoke();
         }

         return done;
      }
      // Returns the stored bounds when target is non-null. Otherwise it returns rectOf at offset
      // 0L with the coordinator's size, or null when the coordinator's modifier node is detached.
      case 10: {
         androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect)target;
         if(bounds == null) {
            node.Coordinator coordinator = (node.Coordinator)argument;
            if(!coordinator.modifierNode().isAttached) {
               coordinator = null;
            }

            if(coordinator != null) {
               result = ComposeCalls.rectOf(0L, coordinator.size);
            }
         } else {
            result = bounds;
         }

         return result;
      }
      // Hands a SaveConsentsTask for the data in argument to the repository scope's launch. invoke
      // returns Unit and does not carry any outcome of the save.
      case 11: {
         consent.ConsentRepository repository = (consent.ConsentRepository)target;
         repository.getClass();
         SaveConsentsData data = (SaveConsentsData)argument;
         consent.SaveConsentsTask task = new consent.SaveConsentsTask(repository, data, null);
         repository.scope.launch(task);
         return done;
      }
      // target must be a non-null context. The file is resolved against the application context's
      // files directory, not target's own; for example, name "settings" gives
      // datastore/settings.preferences_pb under that directory.
      case 12: {
         Context context = (Context)target;
         Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
         String name = ((datastore.StoreSpec)argument).name;
         Intrinsics.checkNotNullParameter(name, "name");
         // The result is the application files directory with "datastore/" and name plus
         // ".preferences_pb".
         String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
         Intrinsics.checkNotNullParameter(fileName, "fileName");
         File filesDir = context.getApplicationContext().getFilesDir();
         String relativePath = Intrinsics.stringPlus("datastore/", fileName);
         return new File(filesDir, relativePath);
      }
      case 13:
         ((consentui.ListConsumer)target).accept((List)argument);
         return done;
      // Passes each occupied element of the scatter set to the recorder, in slot order.
      case 14: {
         MutableScatterSet set = (MutableScatterSet)target;
         Object[] elements = set.elements;
         long[] metadata = set.metadata;
         int lastIndex = metadata.length - 2;
         if(lastIndex >= 0) {
            int groupIndex = 0;
            // each metadata word describes eight slots; a byte below 0x80 marks an occupied slot
            while(true) {
               long slots = metadata[groupIndex];
               // A group in which no slot is occupied is skipped by this test without any per-slot
               // scan.
               if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                  // Groups before the last one scan 8 slots; the last group, where groupIndex
                  // equals lastIndex, scans 7. For example, a metadata length of 3 gives lastIndex
                  // 1: group 0 scans 8 slots, group 1 scans 7, and the loop then returns. A
                  // metadata length below 2 records nothing.
                  int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                  for(int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                     if((0xffL & slots) < 128L) {
                        Object element = elements[(groupIndex << 3) + slotIndex];
                        ((composition.ReadRecorder)argument).record(element);
                     }

                     slots >>= 8;
                  }

                  if(slotCount != 8) {
                     return done;
                  }
               }

               if(groupIndex == lastIndex) {
                  return done;
               }

               groupIndex++;
            }
         }

         return done;
      }
      // Passes the first selectable year of the current highlights to the callback, or null when
      // there are no highlights or the year list is empty.
      case 15: {
         app.carsearch.DepreciationAnalysis state = (app.carsearch.DepreciationAnalysis)((CarSearchHighlightsViewModel)target).highlights.getValue();
         Object firstYear = state != null ? (Integer)CollectionsKt.firstOrNull(state.selectableYears) : result;
         ((Function1)argument).invoke(firstYear);
         return done;
      }
      // Returns the selected year when there is one, else the first selectable year, else 2019.
      // For example, no selection with years [2021, 2018] returns 2021, and no selection with no
      // highlights returns 2019.
      case 16: {
         Integer selectedYear = (Integer)((State)target).getValue();
         int year;
         if(selectedYear != null) {
            year = selectedYear;
         } else {
            app.carsearch.DepreciationAnalysis state = (app.carsearch.DepreciationAnalysis)((State)argument).getValue();
            if(state != null) {
               integer = (Integer)CollectionsKt.firstOrNull(state.selectableYears);
               result = integer;
            }

            year = result != null ? integer.intValue() : 2019;
         }

         return year;
      }
      // Same call as case 18.
      case 17:
         ((Function1)target).invoke((String)argument);
         return done;
      case 18:
         ((Function1)target).invoke((String)argument);
         return done;
      // Writes target into the MutableState held in argument.
      case 19:
         ((MutableState)argument).setValue(target);
         return done;
      // Builds an enum descriptor whose serial name comes from argument, with one element per
      // constant in the order of serializer.values, each named by name(). For example, values [A,
      // B] give elements A and B, neither marked optional.
      case 20: {
         serializers.EnumSerializerImpl serializer = (serializers.EnumSerializerImpl)target;
         serializer.getClass();
         Enum[] values = serializer.values;
         int length = values.length;
         String serialName = (String)argument;
         PluginGeneratedSerialDescriptor descriptor = new EnumDescriptor(serialName, length);
         for(Enum value : values) {
            descriptor.addElement(value.name(), false);
         }

         return descriptor;
      }
      // Turns a list of rows of predefined buttons into rows of ButtonModel, keeping both row
      // order and button order. Each button's type maps by ordinal to a ButtonKind, and that kind
      // selects a style from the theme.
      case 21: {
         Iterable rows = (Iterable)(List)target;
         int rowCount = CollectionsKt.collectionSizeOrDefault(rows, 10);
         ArrayList list = new ArrayList<>(rowCount);
         for(List row : (Iterable<List>)rows) {
            Iterable rowButtons = (Iterable)row;
            int buttonCount = CollectionsKt.collectionSizeOrDefault(rowButtons, 10);
            ArrayList rowModels = new ArrayList<>(buttonCount);
            for(uiconfig.PredefinedButton button : (Iterable<uiconfig.PredefinedButton>)rowButtons) {
               buttons.ButtonFactory factory = buttons.ButtonModel.Companion;
               theme.ThemeSettings uiTheme = (theme.ThemeSettings)argument;
               factory.getClass();
               Intrinsics.checkNotNullParameter(button, "selteNiaButton");
               buttons.ButtonKind.Companion.getClass();
               uiconfig.ButtonType type = button.type;
               Intrinsics.checkNotNullParameter(type, "type");
               int ordinal = type.ordinal();
               buttons.ButtonKind kind;
               // Type ordinals 0 to 4 map to ACCEPT_ALL, DENY_ALL, OK, SAVE and MORE; any other
               // ordinal throws UnmatchedBranchException.
               if(ordinal != 0) {
                  if(ordinal != 1) {
                     if(ordinal != 2) {
                        if(ordinal != 3) {
                           if(ordinal != 4) {
                              throw new failures.UnmatchedBranchException(18);
                           }

                           kind = buttons.ButtonKind.MORE;
                        } else {
                           kind = buttons.ButtonKind.SAVE;
                        }
                     } else {
                        kind = buttons.ButtonKind.OK;
                     }
                  } else {
                     kind = buttons.ButtonKind.DENY_ALL;
                  }
               } else {
                  kind = buttons.ButtonKind.ACCEPT_ALL;
               }

               int kindOrdinal = kind.ordinal();
               theme.ButtonStyles styles = uiTheme.buttons;
               theme.ButtonStyle style;
               // The kind's ordinal selects, in order, among the acceptAll, denyAll, ok, save and
               // more styles; an ordinal above 4 throws.
               if(kindOrdinal != 0) {
                  if(kindOrdinal != 1) {
                     if(kindOrdinal != 2) {
                        if(kindOrdinal != 3) {
                           if(kindOrdinal != 4) {
                              throw new failures.UnmatchedBranchException(18);
                           }

                           style = styles.more;
                        } else {
                           style = styles.save;
                        }
                     } else {
                        style = styles.ok;
                     }
                  } else {
                     style = styles.denyAll;
                  }
               } else {
                  style = styles.acceptAll;
               }

               // Every model shares the theme's typeface and button text size, while the
               // background color, text color and corner radius come from the chosen style.
               theme.FontSettings fonts = uiTheme.fonts;
               Typeface typeface = fonts.typeface;
               theme.FontSizes sizes = fonts.sizes;
               Integer backgroundColor = style.backgroundColor;
               float textSize = sizes.buttonSize;
               String label = button.label;
               int textColor = style.textColor;
               Integer cornerRadius = style.cornerRadius;
               rowModels.add(new buttons.ButtonModel(label, backgroundColor, textColor, cornerRadius, textSize, kind, typeface));
            }

            list.add(rowModels);
         }

         return list;
      }
      // Runs the node's onBuildCache block with the cache draw scope supplied in argument.
      case 22:
         ((drawing.CacheDrawNode)target).onBuildCache.invoke((CacheDrawScope)argument);
         return done;
      // Builds a map from JSON names to element indices. The map holds each element's JsonNames
      // aliases and, only when enums are decoded case-insensitively and the descriptor is an enum,
      // each element's lowercased name; in that mode the aliases are lowercased too.
      case 23: {
         LinkedHashMap map = new LinkedHashMap<>();
         Map names = map;
         Json format = (Json)argument;
         boolean caseInsensitive = format.getConfiguration().getDecodeEnumsCaseInsensitive();
         SerialDescriptor descriptor = (SerialDescriptor)target;
         int lowercase;
         if(caseInsensitive && Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
            lowercase = 1;
         } else {
            lowercase = 0;
         }

         jsonnames.NameResolver.checkNaming(format, descriptor);
         int elementCount = descriptor.getElementsCount();
         for(int index = 0; index < elementCount; index++) {
            Iterable annotations = (Iterable)descriptor.getElementAnnotations(index);
            ArrayList matches = new ArrayList<>();
            for(Object annotation : annotations) {
               if(annotation instanceof JsonNames) {
                  matches.add(annotation);
               }
            }

            // An element gets aliases only when it has exactly one JsonNames annotation; with none
            // or several, it contributes no aliases.
            JsonNames alternativeNames = (JsonNames)(matches.size() == 1 ? matches.get(0) : null);
            if(alternativeNames != null) {
               String[] aliases = alternativeNames.names();
               if(aliases != null) {
                  for(String alias : aliases) {
                     if(lowercase != 0) {
                        alias = alias.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(alias, "toLowerCase(...)");
                     }

                     jsonnames.NameResolver.putName(map, descriptor, alias, index);
                  }
               }
            }

            String lowerName;
            if(lowercase != 0) {
               lowerName = descriptor.getElementName(index).toLowerCase(Locale.ROOT);
               Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
            } else {
               lowerName = null;
            }

            if(lowerName != null) {
               jsonnames.NameResolver.putName(map, descriptor, lowerName, index);
            }
         }

         // Returns MapsKt.emptyMap() instead of the built map when no names were added.
         return names.isEmpty() ? MapsKt.emptyMap() : names;
      }
      // Stores the focus target's current focus state in the holder, where the caller reads it
      // after invoke.
      case 24: {
         Object status = ((FocusTargetModifierNode)argument).getFocusState();
         ((Ref.ObjectRef)target).element = status;
         return done;
      }
      // Creates a scroll view that fills its viewport. It also sets the consent layout in argument
      // to orientation 1 before returning the scroll view.
      case 25: {
         NestedScrollView scrollView = new NestedScrollView((androidx.appcompat.view.ContextThemeWrapper)target, null);
         scrollView.setId(2131297382);
         ((consentviews.ConsentLayout)argument).setOrientation(1);
         scrollView.setFillViewport(true);
         return scrollView;
      }
      // Logs a warning when an application instance already exists and has a logger, then calls
      // initialize regardless.
      case 26: {
         sdk.SdkCore sdkCore = sdk.SdkCore.INSTANCE;
         sdkapp.SdkApplication application = sdk.SdkCore.currentApplication();
         if(application != null) {
            sdkapp.SdkApplication.Logger logger = application.logger();
            if(logger != null) {
               logger.logWarning("Initialize is being invoked more than once, make sure this is the intended behaviour.", null);
            }
         }

         sdk.SdkCore.initialize((UsercentricsOptions)target, (Context)argument);
         return done;
      }
      // Wraps the throwable in an SdkException with an empty message and reports it to the
      // callback as an ErrorResult.
      case 27: {
         Throwable error = (Throwable)argument;
         errors.SdkException exception = new errors.SdkException("", error);
         errors.ErrorResult failure = new errors.ErrorResult(exception);
         ((callbacks.ResultCallback)target).onResult(failure);
         return done;
      }
      case 28:
         ((Function1)target).invoke((TCFData)argument);
         return done;
      // Any index not matched above posts a CallbackTask wrapping the callback to the controller's
      // dispatcher.
      default: {
         banner.BannerController controller = (banner.BannerController)target;
         Function1 callback = (Function1)argument;
         tasks.CallbackTask task = new tasks.CallbackTask(1, callback);
         ((dispatch.TaskDispatcher)controller.dispatcher).post(task);
         return done;
      }
      }
   }
}
