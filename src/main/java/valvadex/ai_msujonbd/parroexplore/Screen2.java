/*
 * Defines a settings screen with a go-back button, a colour picker that recolours the screen
 * background, and About, Website and Support buttons laid out in a table, plus a notifier and two
 * activity starters. The no-argument run creates the form and global-variable environments. In
 * REPL mode it then applies properties and adds components at once; otherwise it queues component
 * descriptors, event registrations and deferred setup in list fields. $define drives the non-REPL
 * path: it calls run, binds the form under its own name, registers queued events, evaluates
 * globals, forces deferred setup, and then creates, configures and initializes each queued
 * component in declaration order. At event time dispatchEvent finds the handler by its full event
 * name in the form environment and sends failures to processException, which shows a toast and a
 * bracketed report in REPL mode or a runtime error alert otherwise.
 */
package valvadex.ai_msujonbd.parroexplore;

import android.graphics.Color;
import android.widget.Toast;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.Values;
import gnu.math.IntNum;

import gnu.mapping.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;
import kawa.standard.require;

import java.util.Arrays;

/**
 * Serves both as the Android form and as the module whose run method fills the setup queues;
 * $define calls run first and then consumes what it queued.
 */
public class Screen2 extends Form implements Runnable
  {

    /**
     * Cleared to null inside run and set to the instance only after run returns in $define, so it
     * stays null while setup is in progress.
     */
    public static Screen2 Screen2;

    // Thunks handed to the runtime for deferred property setup
    static ModuleMethod nullValueThunk = null;
    /**
     * Wrapped in a Promise by run in non-REPL mode and forced by $define before any component is
     * created, so the title is set ahead of component setup.
     */
    static ModuleMethod titleThunk = null;
    /**
     * Though static, these thunks are reassigned by every constructor call, so they belong to the
     * most recently constructed screen. run passes each REPL thunk to addComponentWithinRepl and
     * its twin to addToComponents.
     */
    static ModuleMethod homeButtonReplThunk = null;
    static ModuleMethod homeButtonThunk = null;
    static ModuleMethod colorsReplThunk = null;
    static ModuleMethod colorsThunk = null;
    static ModuleMethod aboutButtonReplThunk = null;
    static ModuleMethod aboutButtonThunk = null;
    static ModuleMethod websiteButtonReplThunk = null;
    static ModuleMethod websiteButtonThunk = null;
    static ModuleMethod supportButtonReplThunk = null;
    static ModuleMethod supportButtonThunk = null;
    static ModuleMethod appWebpageReplThunk = null;
    static ModuleMethod appWebpageThunk = null;
    static ModuleMethod appSupportReplThunk = null;
    static ModuleMethod appSupportThunk = null;

    static final SimpleSymbol anyName;
    static final SimpleSymbol closeBracketName;
    static final SimpleSymbol resultIndicatorName;
    static final SimpleSymbol failureName;
    static final SimpleSymbol returnTagEnderName;
    static final SimpleSymbol blockIdIndicatorName;
    static final SimpleSymbol openBracketName;
    static final SimpleSymbol lookupHandlerName;
    static final SimpleSymbol dispatchEventName;
    static final SimpleSymbol processExceptionName;
    static final SimpleSymbol addToFormDoAfterCreationName;
    static final SimpleSymbol addToGlobalVarsName;
    static final SimpleSymbol addToComponentsName;
    static final SimpleSymbol addToEventsName;
    static final SimpleSymbol addToGlobalVarEnvironmentName;
    static final SimpleSymbol isBoundInFormEnvironmentName;
    static final SimpleSymbol lookupInFormEnvironmentName;
    static final SimpleSymbol addToFormEnvironmentName;
    static final SimpleSymbol androidLogFormName;
    /**
     * Fully qualified class names; $define passes the non-REPL ones to Invoke.make to construct
     * components, so each must name a real component class with a constructor that takes the
     * container.
     */
    static final FString appSupportType;
    static final FString appSupportReplType;
    static final FString appWebpageType;
    static final SimpleSymbol dataUriName;
    static final SimpleSymbol actionName;
    static final FString appWebpageReplType;
    static final FString aboutNoticeType;
    static final FString aboutNoticeReplType;
    static final SimpleSymbol supportButtonClickName;
    static final SimpleSymbol appSupportName;
    static final FString supportButtonType;
    static final IntNum supportTextColor;
    static final IntNum supportBackgroundColor;
    static final SimpleSymbol supportButtonName;
    static final FString supportButtonReplType;
    static final SimpleSymbol websiteButtonClickName;
    static final SimpleSymbol startActivityName;
    static final SimpleSymbol appWebpageName;
    static final FString websiteButtonType;
    static final IntNum websiteBackgroundColor;
    static final SimpleSymbol websiteButtonName;
    static final FString websiteButtonReplType;
    static final SimpleSymbol aboutButtonClickName;
    static final SimpleSymbol textName;
    /**
     * Argument-type list of three text entries, matching the message, title and button label that
     * About_Button$Click passes to ShowMessageDialog.
     */
    static final PairWithPosition showDialogLocation;
    static final SimpleSymbol showMessageDialogName;
    static final SimpleSymbol aboutNoticeName;
    static final FString aboutButtonType;
    static final IntNum aboutTextColor;
    static final IntNum aboutBackgroundColor;
    static final SimpleSymbol aboutButtonName;
    static final FString aboutButtonReplType;
    static final SimpleSymbol afterPickingName;
    static final SimpleSymbol colorsAfterPickingName;
    static final IntNum blackBackground;
    /**
     * Each check location lists two "any" argument types for the two-argument "=" primitive call
     * in Colors$AfterPicking, one location per colour test.
     */
    static final PairWithPosition blackCheckLocation;
    static final IntNum yellowBackground;
    static final PairWithPosition yellowCheckLocation;
    static final IntNum redBackground;
    static final PairWithPosition redCheckLocation;
    static final IntNum blueBackground;
    static final PairWithPosition blueCheckLocation;
    static final FString colorsType;
    static final IntNum oneSixty;
    static final SimpleSymbol widthName;
    static final IntNum colorsTextColor;
    static final SimpleSymbol textColorName;
    static final IntNum two;
    static final SimpleSymbol shapeName;
    static final SimpleSymbol selectionName;
    static final SimpleSymbol rowName;
    static final IntNum hundred;
    static final SimpleSymbol heightName;
    static final IntNum one;
    static final SimpleSymbol fontTypefaceName;
    static final IntNum fourteen;
    static final SimpleSymbol elementsFromStringName;
    static final IntNum zero;
    static final SimpleSymbol columnName;
    static final IntNum colorsBackgroundColor;
    static final SimpleSymbol backgroundColorName;
    static final SimpleSymbol colorsName;
    static final FString colorsReplType;
    static final FString settingTilesType;
    static final SimpleSymbol settingTilesName;
    static final FString settingTilesReplType;
    static final SimpleSymbol clickName;
    static final SimpleSymbol homeButtonClickName;
    static final PairWithPosition openScreenLocation;
    static final FString homeButtonType;
    static final SimpleSymbol textPropName;
    static final SimpleSymbol imageName;
    static final SimpleSymbol numberName;
    static final IntNum sixteen;
    static final SimpleSymbol fontSizeName;
    static final SimpleSymbol booleanName;
    static final SimpleSymbol fontBoldName;
    static final SimpleSymbol homeButtonName;
    static final FString homeButtonReplType;
    static final SimpleSymbol titleName;
    /**
     * Global name that $define always adds to the global-variable queue, bound to whatever
     * applying nullValueThunk yields.
     */
    static final SimpleSymbol theNullValueName;
    static final SimpleSymbol getName;
    static final SimpleSymbol show;
    static final SimpleSymbol getMessage;
    static final SimpleSymbol makeText;
    /**
     * Class whose static makeText is invoked reflectively by processException to build the error
     * toast.
     */
    static final Class toastClass;
    static final SimpleSymbol repl;
    static final SimpleSymbol screen2Name;
    /**
     * processException reads each location's current value and calls its get method to obtain the
     * marker text, so the text comes from the runtime when a failure is reported, not when this
     * class loads.
     */
    static final Location openBracketLoc;
    static final Location blockIdIndicatorLoc;
    static final Location returnTagEnderLoc;
    static final Location failureLoc;
    static final Location resultIndicatorLoc;
    static final Location closeBracketLoc;

    public Boolean $Stdebug$Mnform$St;
    public Button About_Button;
    public Notifier About_Notice;
    public ActivityStarter App_Support;
    public ActivityStarter App_Webpage;
    public ListPicker Colors;
    public Button Home_Button;
    public TableArrangement Setting_Tiles;
    public Button Support_Button;
    public Button Website_Button;
    /**
     * Newest-first list of (container type name thunk) descriptors built by addToComponents;
     * $define reverses it to create components in declaration order.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Newest-first list of (component . event) pairs built by addToEvents; $define registers them
     * without reversing.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Newest-first list of promises from addToFormDoAfterCreation, forced oldest-first by $define.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form itself, each created component, each event handler and the repl
     * flag; dispatchEvent, lookupHandler, processException and $define all read it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values, filled by $define from global$Mnvars$Mnto$Mncreate by applying
     * each value thunk once.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Newest-first (name thunk) pairs; $define adds *the-null-value* last and then evaluates them
     * oldest-first.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure objects for the helper methods and event handlers, each built in the constructor
     * with its own selector on one shared frame; run binds the handler procedures in the form
     * environment under their full event names.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Home_Button$Click;
    public final ModuleMethod Colors$AfterPicking;
    public final ModuleMethod About_Button$Click;
    public final ModuleMethod Website_Button$Click;
    public final ModuleMethod Support_Button$Click;

    static {
      // Builds the shared symbols, strings and numbers once; any failure inside is rethrown
      // unchecked out of the class initializer.
      try {
        String sourcePath = "/tmp/1388101701971_0.44122121829049765-0/youngandroidproject/../src/valvadex/ai_sampleuser/parroexplore/Screen2.yail";
        // readResolve returns the interned symbol for the name, so these compare by identity with
        // symbols the runtime interns from the same text, such as those made by string$To$Symbol
        // in dispatchEvent.
        anyName = (SimpleSymbol) new SimpleSymbol("any").readResolve();
        closeBracketName = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
        resultIndicatorName = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
        failureName = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
        returnTagEnderName = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
        blockIdIndicatorName = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
        openBracketName = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
        lookupHandlerName = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
        dispatchEventName = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
        processExceptionName = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
        addToFormDoAfterCreationName = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
        addToGlobalVarsName = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
        addToComponentsName = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
        addToEventsName = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
        addToGlobalVarEnvironmentName = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
        isBoundInFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
        lookupInFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
        addToFormEnvironmentName = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
        androidLogFormName = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
        appSupportType = new FString("com.google.appinventor.components.runtime.ActivityStarter");
        appSupportReplType = new FString("com.google.appinventor.components.runtime.ActivityStarter");
        appWebpageType = new FString("com.google.appinventor.components.runtime.ActivityStarter");
        dataUriName = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
        actionName = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
        appWebpageReplType = new FString("com.google.appinventor.components.runtime.ActivityStarter");
        aboutNoticeType = new FString("com.google.appinventor.components.runtime.Notifier");
        aboutNoticeReplType = new FString("com.google.appinventor.components.runtime.Notifier");
        supportButtonClickName = (SimpleSymbol) new SimpleSymbol("Support_Button$Click").readResolve();
        appSupportName = (SimpleSymbol) new SimpleSymbol("App_Support").readResolve();
        supportButtonType = new FString("com.google.appinventor.components.runtime.Button");
        // The two-word form gives a non-negative value from the low word's bits. Words
        // {Color.WHITE, 0} make 4294967295, and {Color.BLACK, 0} makes 4278190080.
        // IntNum.make(Color.BLACK), used further down, stays negative instead.
        supportTextColor = IntNum.make(new int[] {Color.WHITE, 0});
        supportBackgroundColor = IntNum.make(new int[] {Color.DKGRAY, 0});
        supportButtonName = (SimpleSymbol) new SimpleSymbol("Support_Button").readResolve();
        supportButtonReplType = new FString("com.google.appinventor.components.runtime.Button");
        websiteButtonClickName = (SimpleSymbol) new SimpleSymbol("Website_Button$Click").readResolve();
        startActivityName = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
        appWebpageName = (SimpleSymbol) new SimpleSymbol("App_Webpage").readResolve();
        websiteButtonType = new FString("com.google.appinventor.components.runtime.Button");
        websiteBackgroundColor = IntNum.make(new int[] {Color.CYAN, 0});
        websiteButtonName = (SimpleSymbol) new SimpleSymbol("Website_Button").readResolve();
        websiteButtonReplType = new FString("com.google.appinventor.components.runtime.Button");
        aboutButtonClickName = (SimpleSymbol) new SimpleSymbol("About_Button$Click").readResolve();
        textName = (SimpleSymbol) new SimpleSymbol("text").readResolve();
        // Nested make calls build the list from its tail, so the innermost pair holds the third
        // text entry and each pair carries its own source position.
        showDialogLocation = PairWithPosition.make(textName,
          PairWithPosition.make(textName,
          PairWithPosition.make(textName, LList.Empty, sourcePath, 385039),
          sourcePath, 385034),
          sourcePath, 385027);
        showMessageDialogName = (SimpleSymbol) new SimpleSymbol("ShowMessageDialog").readResolve();
        aboutNoticeName = (SimpleSymbol) new SimpleSymbol("About_Notice").readResolve();
        aboutButtonType = new FString("com.google.appinventor.components.runtime.Button");
        aboutTextColor = IntNum.make(new int[] {Color.BLACK, 0});
        aboutBackgroundColor = IntNum.make(new int[] {Color.GREEN, 0});
        aboutButtonName = (SimpleSymbol) new SimpleSymbol("About_Button").readResolve();
        aboutButtonReplType = new FString("com.google.appinventor.components.runtime.Button");
        afterPickingName = (SimpleSymbol) new SimpleSymbol("AfterPicking").readResolve();
        colorsAfterPickingName = (SimpleSymbol) new SimpleSymbol("Colors$AfterPicking").readResolve();
        blackBackground = IntNum.make(Color.BLACK);
        blackCheckLocation = PairWithPosition.make(anyName,
          PairWithPosition.make(anyName, LList.Empty, sourcePath, 290825),
          sourcePath, 290819);
        yellowBackground = IntNum.make(Color.YELLOW);
        yellowCheckLocation = PairWithPosition.make(anyName,
          PairWithPosition.make(anyName, LList.Empty, sourcePath, 253961),
          sourcePath, 253955);
        redBackground = IntNum.make(Color.RED);
        redCheckLocation = PairWithPosition.make(anyName,
          PairWithPosition.make(anyName, LList.Empty, sourcePath, 217097),
          sourcePath, 217091);
        blueBackground = IntNum.make(Color.BLUE);
        blueCheckLocation = PairWithPosition.make(anyName,
          PairWithPosition.make(anyName, LList.Empty, sourcePath, 180233),
          sourcePath, 180227);
        colorsType = new FString("com.google.appinventor.components.runtime.ListPicker");
        oneSixty = IntNum.make(160);
        widthName = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
        colorsTextColor = IntNum.make(new int[] {Color.BLACK, 0});
        textColorName = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
        two = IntNum.make(2);
        shapeName = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
        selectionName = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
        rowName = (SimpleSymbol) new SimpleSymbol("Row").readResolve();
        hundred = IntNum.make(100);
        heightName = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
        one = IntNum.make(1);
        fontTypefaceName = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
        fourteen = IntNum.make(14);
        elementsFromStringName = (SimpleSymbol) new SimpleSymbol("ElementsFromString").readResolve();
        zero = IntNum.make(0);
        columnName = (SimpleSymbol) new SimpleSymbol("Column").readResolve();
        colorsBackgroundColor = IntNum.make(new int[] {-14336, 0});
        backgroundColorName = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
        colorsName = (SimpleSymbol) new SimpleSymbol("Colors").readResolve();
        colorsReplType = new FString("com.google.appinventor.components.runtime.ListPicker");
        settingTilesType = new FString("com.google.appinventor.components.runtime.TableArrangement");
        settingTilesName = (SimpleSymbol) new SimpleSymbol("Setting_Tiles").readResolve();
        settingTilesReplType = new FString("com.google.appinventor.components.runtime.TableArrangement");
        clickName = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
        homeButtonClickName = (SimpleSymbol) new SimpleSymbol("Home_Button$Click").readResolve();
        // One text argument type, matching the single screen name that Home_Button$Click passes.
        openScreenLocation = PairWithPosition.make(textName, LList.Empty, sourcePath, 77827);
        homeButtonType = new FString("com.google.appinventor.components.runtime.Button");
        textPropName = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
        imageName = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
        numberName = (SimpleSymbol) new SimpleSymbol("number").readResolve();
        sixteen = IntNum.make(16);
        fontSizeName = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
        booleanName = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
        fontBoldName = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
        homeButtonName = (SimpleSymbol) new SimpleSymbol("Home_Button").readResolve();
        homeButtonReplType = new FString("com.google.appinventor.components.runtime.Button");
        titleName = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
        theNullValueName = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
        getName = (SimpleSymbol) new SimpleSymbol("get").readResolve();
        show = (SimpleSymbol) new SimpleSymbol("show").readResolve();
        getMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
        makeText = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
        toastClass = Toast.class;
        repl = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
        screen2Name = (SimpleSymbol) new SimpleSymbol("Screen2").readResolve();
        // Each wraps the named symbol's thread-specific binding; the values are fetched later,
        // when processException formats a report.
        openBracketLoc = new ThreadLocation(openBracketName);
        blockIdIndicatorLoc = new ThreadLocation(blockIdIndicatorName);
        returnTagEnderLoc = new ThreadLocation(returnTagEnderName);
        failureLoc = new ThreadLocation(failureName);
        resultIndicatorLoc = new ThreadLocation(resultIndicatorName);
        closeBracketLoc = new ThreadLocation(closeBracketName);
      } catch (Throwable error) {
        // rethrow never returns normally; the throw statement only lets the compiler see that the
        // catch block cannot complete.
        throw rethrow(error);
      }
    }

    /**
     * Registers the instance as a module and builds every ModuleMethod on one shared frame whose
     * $main points back to this screen, tying each procedure to this instance. Selector numbers
     * must stay distinct, since they are the only thing that tells procedures on the same frame
     * apart.
     */
    public Screen2()
    {
      ModuleInfo.register(this);
      Screen2$frame frame = new Screen2$frame();
      frame.$main = this;

      this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormName, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentName, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentName, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentName, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentName, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsName, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsName, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsName, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationName, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 11, processExceptionName, 4097);
      this.dispatchEvent = new ModuleMethod(frame, 12, dispatchEventName, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 13, lookupHandlerName, 8194);
      nullValueThunk = new ModuleMethod(frame, 14, null, 0);
      nullValueThunk.setProperty("source-location", "/tmp/runtime4263575437575773013.scm:546");
      this.$define = new ModuleMethod(frame, 15, "$define", 0);
      titleThunk = new ModuleMethod(frame, 16, null, 0);
      homeButtonReplThunk = new ModuleMethod(frame, 17, null, 0);
      homeButtonThunk = new ModuleMethod(frame, 18, null, 0);
      this.Home_Button$Click = new ModuleMethod(frame, 19, homeButtonClickName, 0);
      colorsReplThunk = new ModuleMethod(frame, 20, null, 0);
      colorsThunk = new ModuleMethod(frame, 21, null, 0);
      this.Colors$AfterPicking = new ModuleMethod(frame, 22, colorsAfterPickingName, 0);
      aboutButtonReplThunk = new ModuleMethod(frame, 23, null, 0);
      aboutButtonThunk = new ModuleMethod(frame, 24, null, 0);
      this.About_Button$Click = new ModuleMethod(frame, 25, aboutButtonClickName, 0);
      websiteButtonReplThunk = new ModuleMethod(frame, 26, null, 0);
      websiteButtonThunk = new ModuleMethod(frame, 27, null, 0);
      this.Website_Button$Click = new ModuleMethod(frame, 28, websiteButtonClickName, 0);
      supportButtonReplThunk = new ModuleMethod(frame, 29, null, 0);
      supportButtonThunk = new ModuleMethod(frame, 30, null, 0);
      this.Support_Button$Click = new ModuleMethod(frame, 31, supportButtonClickName, 0);
      appWebpageReplThunk = new ModuleMethod(frame, 32, null, 0);
      appWebpageThunk = new ModuleMethod(frame, 33, null, 0);
      appSupportReplThunk = new ModuleMethod(frame, 34, null, 0);
      appSupportThunk = new ModuleMethod(frame, 35, null, 0);
    }

    /**
     * Defaults to FALSE, so an unbound name and a name bound to FALSE look the same to callers
     * such as processException.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
      return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    @Override
    public void run() {
      // Swaps the thread's output consumer for VoidConsumer while run(context) executes, so values
      // it writes in REPL mode are discarded. The saved consumer and any thrown error are then
      // handed to ModuleBody.runCleanup.
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      context.consumer = VoidConsumer.instance;
      Throwable error;
      try {
        run(context);
        error = null;
      }
      catch (Throwable thrown) {
        // Catching every Throwable, not only Exception, guarantees that runCleanup always receives
        // the saved consumer.
        error = thrown;
      }
      ModuleBody.runCleanup(context, error, consumer);
    }

    /**
     * Builds fresh environments and empty queues, then handles each component, handler and event
     * in declaration order. Setting_Tiles must be queued before the four components that name it
     * as container, because $define creates components in this order and looks each container up
     * as it goes.
     */
    public final void run(CallContext context) throws Throwable {
      Consumer result = context.consumer;
      ((Runnable) require.find("com.google.youngandroid.runtime")).run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // Environment names derive from the screen symbol, giving "Screen2" for the form environment
      // and "Screen2-global-vars" for globals.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen2Name).toString());
      FString globalVarsName = mstrings.stringAppend(misc.symbol$To$String(screen2Name), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName.toString());
      Screen2 = null;
      this.form$Mnname$Mnsymbol = screen2Name;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      // Records the repl flag as FALSE in this form's environment; processException reads it to
      // choose between a toast with a REPL report and an error alert.
      addToFormEnvironment(repl, Boolean.FALSE);
      ((Runnable) require.find("com.google.youngandroid.runtime")).run();
      // Any value other than FALSE counts as REPL mode. The title is then set at once and its
      // result written to the current consumer; otherwise it is wrapped in a promise for $define
      // to force.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        Values.writeValues(runtime.setAndCoerceProperty$Ex(screen2Name, titleName, "ParroExplore Settings", textName), result);
      } else {
        addToFormDoAfterCreation(new Promise(titleThunk));
      }
      // Each component field is nulled before registration; in non-REPL mode $define later fills
      // it by reflection, through the field whose name equals the component symbol.
      this.Home_Button = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screen2Name, homeButtonReplType, homeButtonName, homeButtonReplThunk), result);
      } else {
        addToComponents(screen2Name, homeButtonType, homeButtonName, homeButtonThunk);
      }
      // The handler is bound under its full event name in either mode, so lookupHandler can find
      // it. Event registration happens immediately in REPL mode and is queued otherwise.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        runtime.addToCurrentFormEnvironment(homeButtonClickName, this.Home_Button$Click);
      } else {
        addToFormEnvironment(homeButtonClickName, this.Home_Button$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Home_Button", "Click");
      } else {
        addToEvents(homeButtonName, clickName);
      }
      this.Setting_Tiles = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        // FALSE in place of a thunk means no property setup; both the table and About_Notice use
        // it, and $define skips such entries.
        Values.writeValues(runtime.addComponentWithinRepl(screen2Name, settingTilesReplType, settingTilesName, Boolean.FALSE), result);
      } else {
        addToComponents(screen2Name, settingTilesType, settingTilesName, Boolean.FALSE);
      }
      this.Colors = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        // The container is Setting_Tiles rather than the screen, so the picker is placed inside
        // the table.
        Values.writeValues(runtime.addComponentWithinRepl(settingTilesName, colorsReplType, colorsName, colorsReplThunk), result);
      } else {
        addToComponents(settingTilesName, colorsType, colorsName, colorsThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        runtime.addToCurrentFormEnvironment(colorsAfterPickingName, this.Colors$AfterPicking);
      } else {
        addToFormEnvironment(colorsAfterPickingName, this.Colors$AfterPicking);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Colors", "AfterPicking");
      } else {
        addToEvents(colorsName, afterPickingName);
      }
      this.About_Button = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(settingTilesName, aboutButtonReplType, aboutButtonName, aboutButtonReplThunk), result);
      } else {
        addToComponents(settingTilesName, aboutButtonType, aboutButtonName, aboutButtonThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        runtime.addToCurrentFormEnvironment(aboutButtonClickName, this.About_Button$Click);
      } else {
        addToFormEnvironment(aboutButtonClickName, this.About_Button$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "About_Button", "Click");
      } else {
        addToEvents(aboutButtonName, clickName);
      }
      this.Website_Button = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(settingTilesName, websiteButtonReplType, websiteButtonName, websiteButtonReplThunk), result);
      } else {
        addToComponents(settingTilesName, websiteButtonType, websiteButtonName, websiteButtonThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        runtime.addToCurrentFormEnvironment(websiteButtonClickName, this.Website_Button$Click);
      } else {
        addToFormEnvironment(websiteButtonClickName, this.Website_Button$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Website_Button", "Click");
      } else {
        addToEvents(websiteButtonName, clickName);
      }
      this.Support_Button = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(settingTilesName, supportButtonReplType, supportButtonName, supportButtonReplThunk), result);
      } else {
        addToComponents(settingTilesName, supportButtonType, supportButtonName, supportButtonThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        runtime.addToCurrentFormEnvironment(supportButtonClickName, this.Support_Button$Click);
      } else {
        addToFormEnvironment(supportButtonClickName, this.Support_Button$Click);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Support_Button", "Click");
      } else {
        addToEvents(supportButtonName, clickName);
      }
      this.About_Notice = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screen2Name, aboutNoticeReplType, aboutNoticeName, Boolean.FALSE), result);
      } else {
        addToComponents(screen2Name, aboutNoticeType, aboutNoticeName, Boolean.FALSE);
      }
      this.App_Webpage = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screen2Name, appWebpageReplType, appWebpageName, appWebpageReplThunk), result);
      } else {
        addToComponents(screen2Name, appWebpageType, appWebpageName, appWebpageThunk);
      }
      this.App_Support = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
        Values.writeValues(runtime.addComponentWithinRepl(screen2Name, appSupportReplType, appSupportName, appSupportReplThunk), result);
      } else {
        addToComponents(screen2Name, appSupportType, appSupportName, appSupportThunk);
      }
      // Runs last, after every component, handler and event has been registered or queued.
      runtime.initRuntime();
    }

    /**
     * Applies the same title as the REPL branch of run, when $define forces the queued promise.
     */
    static Object titleInit() throws Throwable
    {
      return runtime.setAndCoerceProperty$Ex(screen2Name, titleName, "ParroExplore Settings", textName);
    }

    /**
     * Property setup used in REPL mode. homeButtonInit applies identical settings in app mode, so
     * a change to one must be copied to the other. The result of the last setter is the thunk's
     * result.
     */
    static Object homeButtonReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(homeButtonName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(homeButtonName, fontSizeName, sixteen, numberName);
      runtime.setAndCoerceProperty$Ex(homeButtonName, imageName, "top.png", textName);
      return runtime.setAndCoerceProperty$Ex(homeButtonName, textPropName, "<< GO BACK >>", textName);
    }

    /**
     * App-mode twin of homeButtonReplInit, applied by $define after every component exists.
     */
    static Object homeButtonInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(homeButtonName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(homeButtonName, fontSizeName, sixteen, numberName);
      runtime.setAndCoerceProperty$Ex(homeButtonName, imageName, "top.png", textName);
      return runtime.setAndCoerceProperty$Ex(homeButtonName, textPropName, "<< GO BACK >>", textName);
    }

    /**
     * Marks this as the current form before opening Screen1; openScreenLocation supplies the one
     * argument type used for error reporting.
     */
    public Object Home_Button$Click()
      throws Throwable
    {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openScreenLocation, "open another screen");
    }

    /**
     * Places the picker at column 0, row 0 of Setting_Tiles. With About at (1,0), Website at (0,1)
     * and Support at (1,1), the four tiles fill a two-by-two grid, each 160 wide and 100 high.
     */
    static Object colorsReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(colorsName, backgroundColorName, colorsBackgroundColor, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, columnName, zero, numberName);
      // Four comma-separated entries give the picker its choices; Colors$AfterPicking tests
      // exactly these four names.
      runtime.setAndCoerceProperty$Ex(colorsName, elementsFromStringName, "Blue,Red,Yellow,Black", textName);
      runtime.setAndCoerceProperty$Ex(colorsName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(colorsName, fontSizeName, fourteen, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, fontTypefaceName, one, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, heightName, hundred, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, rowName, zero, numberName);
      // Selection starts as the whole comma-joined string, which matches none of the four names
      // Colors$AfterPicking compares against.
      runtime.setAndCoerceProperty$Ex(colorsName, selectionName, "Blue,Red,Yellow,Black", textName);
      runtime.setAndCoerceProperty$Ex(colorsName, shapeName, two, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, textPropName, "Choose a Color", textName);
      runtime.setAndCoerceProperty$Ex(colorsName, textColorName, colorsTextColor, numberName);
      return runtime.setAndCoerceProperty$Ex(colorsName, widthName, oneSixty, numberName);
    }

    /**
     * App-mode twin of colorsReplInit; the two must stay in step.
     */
    static Object colorsInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(colorsName, backgroundColorName, colorsBackgroundColor, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, columnName, zero, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, elementsFromStringName, "Blue,Red,Yellow,Black", textName);
      runtime.setAndCoerceProperty$Ex(colorsName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(colorsName, fontSizeName, fourteen, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, fontTypefaceName, one, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, heightName, hundred, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, rowName, zero, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, selectionName, "Blue,Red,Yellow,Black", textName);
      runtime.setAndCoerceProperty$Ex(colorsName, shapeName, two, numberName);
      runtime.setAndCoerceProperty$Ex(colorsName, textPropName, "Choose a Color", textName);
      runtime.setAndCoerceProperty$Ex(colorsName, textColorName, colorsTextColor, numberName);
      return runtime.setAndCoerceProperty$Ex(colorsName, widthName, oneSixty, numberName);
    }

    /**
     * Reads Selection afresh for each of four independent tests, and at most one can match because
     * the names differ. Only the Black test decides the return value. For example, picking Red
     * sets the red background in the second test, the Black test then fails, and Values.empty is
     * returned.
     */
    public Object Colors$AfterPicking()
      throws Throwable
    {
      runtime.setThisForm();
      // Equality goes through callYailPrimitive with blueCheckLocation, so a failure can be
      // reported at its source position. Any result other than FALSE counts as a match.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(colorsName, selectionName), "Blue"), blueCheckLocation, "=") != Boolean.FALSE)
      {
        runtime.setAndCoerceProperty$Ex(screen2Name, backgroundColorName, blueBackground, numberName);
      }
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(colorsName, selectionName), "Red"), redCheckLocation, "=") != Boolean.FALSE)
      {
        runtime.setAndCoerceProperty$Ex(screen2Name, backgroundColorName, redBackground, numberName);
      }
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(colorsName, selectionName), "Yellow"), yellowCheckLocation, "=") != Boolean.FALSE)
      {
        runtime.setAndCoerceProperty$Ex(screen2Name, backgroundColorName, yellowBackground, numberName);
      }
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(colorsName, selectionName), "Black"), blackCheckLocation, "=") != Boolean.FALSE)
      {
        return runtime.setAndCoerceProperty$Ex(screen2Name, backgroundColorName, blackBackground, numberName);
      }
      else {
        return Values.empty;
      }
    }

    /**
     * Places About at column 1, row 0 of the table, in black text on green.
     */
    static Object aboutButtonReplInit() throws Throwable
    {
      runtime.setAndCoerceProperty$Ex(aboutButtonName, backgroundColorName, aboutBackgroundColor, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, columnName, one, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, fontSizeName, fourteen, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, heightName, hundred, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, rowName, zero, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, shapeName, two, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, textPropName, "About ParroExplore", textName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, textColorName, aboutTextColor, numberName);
      return runtime.setAndCoerceProperty$Ex(aboutButtonName, widthName, oneSixty, numberName);
    }

    static Object aboutButtonInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(aboutButtonName, backgroundColorName, aboutBackgroundColor, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, columnName, one, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, fontSizeName, fourteen, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, heightName, hundred, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, rowName, zero, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, shapeName, two, numberName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, textPropName, "About ParroExplore", textName);
      runtime.setAndCoerceProperty$Ex(aboutButtonName, textColorName, aboutTextColor, numberName);
      return runtime.setAndCoerceProperty$Ex(aboutButtonName, widthName, oneSixty, numberName);
    }

    /**
     * Calls ShowMessageDialog on About_Notice with three text arguments: message, title and button
     * label, typed by showDialogLocation.
     */
    public Object About_Button$Click()
      throws Throwable
    {
      runtime.setThisForm();
      return runtime.callComponentMethod(aboutNoticeName, showMessageDialogName,
        LList.list3("Thank You for Using ParroExplore! This app was developed by Jordan Avery using the MIT app inventor platform.", "About ParroExplore", "Ok"),
        showDialogLocation);
    }

    /**
     * Places Website at column 0, row 1 on cyan. Unlike the other three tiles, it sets no
     * TextColor.
     */
    static Object websiteButtonReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(websiteButtonName, backgroundColorName, websiteBackgroundColor, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, columnName, zero, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, fontSizeName, fourteen, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, heightName, hundred, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, rowName, one, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, textPropName, "ParroExplore Website", textName);
      return runtime.setAndCoerceProperty$Ex(websiteButtonName, widthName, oneSixty, numberName);
    }

    static Object websiteButtonInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(websiteButtonName, backgroundColorName, websiteBackgroundColor, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, columnName, zero, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, fontSizeName, fourteen, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, heightName, hundred, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, rowName, one, numberName);
      runtime.setAndCoerceProperty$Ex(websiteButtonName, textPropName, "ParroExplore Website", textName);
      return runtime.setAndCoerceProperty$Ex(websiteButtonName, widthName, oneSixty, numberName);
    }

    /**
     * Starts App_Webpage with no arguments; what opens depends on the Action and DataUri set by
     * its setup thunk, so that thunk must have run first.
     */
    public Object Website_Button$Click()
      throws Throwable
    {
      runtime.setThisForm();
      return runtime.callComponentMethod(appWebpageName, startActivityName, LList.Empty, LList.Empty);
    }

    /**
     * Places Support at column 1, row 1, in white text on dark grey.
     */
    static Object supportButtonReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(supportButtonName, backgroundColorName, supportBackgroundColor, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, columnName, one, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, fontSizeName, fourteen, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, heightName, hundred, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, rowName, one, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, textPropName, "Support", textName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, textColorName, supportTextColor, numberName);
      return runtime.setAndCoerceProperty$Ex(supportButtonName, widthName, oneSixty, numberName);
    }

    static Object supportButtonInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(supportButtonName, backgroundColorName, supportBackgroundColor, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, columnName, one, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, fontBoldName, Boolean.TRUE, booleanName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, fontSizeName, fourteen, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, heightName, hundred, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, rowName, one, numberName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, textPropName, "Support", textName);
      runtime.setAndCoerceProperty$Ex(supportButtonName, textColorName, supportTextColor, numberName);
      return runtime.setAndCoerceProperty$Ex(supportButtonName, widthName, oneSixty, numberName);
    }

    /**
     * Starts App_Support with no arguments, using the Action and DataUri set by its setup thunk.
     */
    public Object Support_Button$Click()
      throws Throwable
    {
      runtime.setThisForm();
      return runtime.callComponentMethod(appSupportName, startActivityName, LList.Empty, LList.Empty);
    }

    /**
     * Configures the activity starter that Website_Button$Click launches. These two setters are
     * the only setup this non-visible component gets, in either mode.
     */
    static Object appWebpageReplInit() throws Throwable
    {
      runtime.setAndCoerceProperty$Ex(appWebpageName, actionName, "android.intent.action.VIEW ", textName);
      return runtime.setAndCoerceProperty$Ex(appWebpageName, dataUriName, "http://app-site.example", textName);
    }

    static Object appWebpageInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(appWebpageName, actionName, "android.intent.action.VIEW ", textName);
      return runtime.setAndCoerceProperty$Ex(appWebpageName, dataUriName, "http://app-site.example", textName);
    }

    /**
     * Configures the activity starter that Support_Button$Click launches; it differs from the web
     * page starter only in its DataUri.
     */
    static Object appSupportReplInit() throws Throwable {
      runtime.setAndCoerceProperty$Ex(appSupportName, actionName, "android.intent.action.VIEW ", textName);
      return runtime.setAndCoerceProperty$Ex(appSupportName, dataUriName, "http://app-site.example/support.html", textName);
    }

    static Object appSupportInit() throws Throwable
    {
      runtime.setAndCoerceProperty$Ex(appSupportName, actionName, "android.intent.action.VIEW ", textName);
      return runtime.setAndCoerceProperty$Ex(appSupportName, dataUriName, "http://app-site.example/support.html", textName);
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Overwrites any existing binding for the name; the log line is formatted before the put, with
     * the environment and value as they stand.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
      androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
      this.form$Mnenvironment.put(name, object);
    }

    // Falls back to the default when there is no environment yet or the name is unbound
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      // Before run creates the environment, every lookup returns defaultValue; afterwards an
      // unbound symbol does too, and only a bound one returns its value.
      boolean hasEnvironment = this.form$Mnenvironment != null;
      boolean useDefault = hasEnvironment ? !this.form$Mnenvironment.isBound(name) : true;
      return useDefault ? defaultValue : this.form$Mnenvironment.get(name);
    }

    /**
     * Requires run to have created the environment first; unlike the two-argument lookup, this
     * method does not check for null.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
    }

    /**
     * Overwrites any earlier value bound to the same global name.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
      androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
      this.global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Prepends a (component . event) pair; repeating a call adds a second pair rather than
     * replacing the first.
     */
    public void addToEvents(Object componentName, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element descriptor. $define reads container, type, name and thunk from
     * positions one to four, so the order here must match.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a (name thunk) pair; $define reverses the list so earlier calls are evaluated
     * first.
     */
    public void addToGlobalVars(Object var, Object valThunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends the thunk or promise; $define forces them in the order they were added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Reports a failure, then picks its presentation from the repl flag in the form environment. A
     * non-Throwable argument fails the cast, and every error raised here is rethrown unchecked.
     */
    public void processException(Object ex) {
      try {
        // Every failure goes to ReplApplication.reportError first, whatever the mode.
        ReplApplication.reportError((Throwable) ex);
        if (lookupInFormEnvironment(repl) != Boolean.FALSE) {
          // When toasts are not allowed, REPL mode shows nothing beyond the report above.
          if (toastAllowed()) {
            // Builds a Toast reflectively as makeText(this, message, 5) and then calls show on the
            // result.
            Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] {toastClass,
              makeText, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessage)), 5}), show));
            // Report the failure to the REPL in its bracketed result format
            Object[] parts = new Object[] {
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracketLoc.get(), getName)),
              "Problem",
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicatorLoc.get(), getName)),
              "0",
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnderLoc.get(), getName)),
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failureLoc.get(), getName)),
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicatorLoc.get(), getName)),
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessage)),
              Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracketLoc.get(), getName))
            };
            // The nine parts are copied into a CharSequence array for string-append, so each
            // marker value and the message must be a character sequence. forceOutput flushes the
            // report at once.
            ports.display(mstrings.stringAppend(Arrays.copyOf(parts, parts.length, CharSequence[].class)));
            ports.forceOutput();
          }
        } else {
          // Non-REPL path: the message may be null. The error type comes from a YailRuntimeError
          // or defaults to "Runtime Error", and the alert button reads "End Application".
          Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessage));
          RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
            ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
            "End Application");
        }
      } catch (Throwable error) {
        throw rethrow(error);
      }
    }

    /**
     * Returns true only when a handler ran without throwing, and false in every other case.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      // Interns the name so it matches the symbols run bound, such as homeButtonName for
      // "Home_Button".
      SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
      if (isBoundInFormEnvironment(registeredSymbol)) {
        // Identity comparison: if the name is bound to a different object, such as an earlier
        // component with the same name, the method returns false without running a handler.
        if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
          // The handler is fetched on every event, so rebinding it in the form environment takes
          // effect for the next event.
          Object handler = lookupHandler(registeredComponentName, eventName);
          try {
            // Event arguments become a Scheme list; the handlers shown take none, so they rely on
            // an empty args array.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            return true;
          } catch (Throwable exception) {
            androidLogForm(exception.getMessage());
            exception.printStackTrace();
            // Errors are logged, printed and passed to processException, and the method then
            // returns false.
            processException(exception);
            return false;
          }
        }
        return false;
      }
      // A name not bound in the environment is removed from delegation, so this form stops
      // receiving that event.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      return false;
    }

    /**
     * Builds the full event name from the two parts, each null staying null, and looks it up with
     * a FALSE default. The name must match the key run bound the handler under, such as
     * homeButtonClickName for Home_Button and Click.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
      return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(),
        eventName == null ? null : eventName.toString())));
    }

    /**
     * Order matters here: run must reset the environments before the form binds itself, globals
     * and deferred setup come before components, and components are created, configured and
     * initialized in three separate passes.
     */
    @Override
    public void $define()
    {
      try
      {
        // Scheme becomes the default language before run, so Scheme-level calls inside it behave
        // as Scheme.
        Language.setDefaults(Scheme.getInstance());
        try
        {
          // Only Exception is caught here; errors and other throwables reach the outer catch and
          // are rethrown.
          run();
        }
        catch (Exception exception)
        {
          androidLogForm(exception.getMessage());
          processException(exception);
        }
        // Published and bound under its own name only after run has reset the environment, so a
        // lookup of screen2Name as a container finds this form.
        Screen2 = this;
        addToFormEnvironment(screen2Name, this);
        // Registered in stored order, newest first.
        for (Object o = this.events$Mnto$Mnregister; o != LList.Empty; o = ((Pair) o).getCdr())
        {
          Object eventInfo = ((Pair) o).getCar();
          Object componentName = lists.car.apply1(eventInfo);
          String componentString = componentName == null ? null : componentName.toString();
          Object eventName = lists.cdr.apply1(eventInfo);
          EventDispatcher.registerEventForDelegation(this, componentString, eventName == null ? null : eventName.toString());
        }
        try
        {
          // Added after everything run queued, so it is evaluated last of the globals.
          addToGlobalVars(theNullValueName, nullValueThunk);
          // Reversed to evaluate in registration order; each value thunk is applied exactly once
          // and its result bound in the global environment.
          for (Object o = lists.reverse(this.global$Mnvars$Mnto$Mncreate); o != LList.Empty; o = ((Pair) o).getCdr())
          {
            Object varVal = ((Pair) o).getCar();
            Object var = lists.car.apply1(varVal);
            Object valThunk = lists.cadr.apply1(varVal);
            addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
          }
          // Forced oldest-first; in non-REPL mode this sets the title before any component exists.
          for (Object o = lists.reverse(this.form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = ((Pair) o).getCdr())
          {
            misc.force(((Pair) o).getCar());
          }
          // Reversed once and reused by all three loops, so creation, property setup and
          // initialization all follow declaration order.
          LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
          // Create every component and bind it to its field and form environment entry
          for (Object o = componentDescriptors; o != LList.Empty; o = ((Pair) o).getCdr())
          {
            Object componentInfo = ((Pair) o).getCar();
            Object componentName = lists.caddr.apply1(componentInfo);
            Object componentType = lists.cadr.apply1(componentInfo);
            // The container must already be bound. The screen was bound above, and Setting_Tiles
            // is created earlier in this same loop than the picker and three buttons inside it; an
            // uncreated container would be looked up as FALSE.
            Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
            Object componentObject = Invoke.make.apply2(componentType, componentContainer);
            // The object is stored reflectively in the public field named by the component symbol,
            // so each field name must equal its symbol, such as Home_Button.
            SlotSet.setField.apply3(this, componentName, componentObject);
            addToFormEnvironment((Symbol) componentName, componentObject);
          }
          // Run each component's property setup thunk
          for (Object o = componentDescriptors; o != LList.Empty; o = ((Pair) o).getCdr())
          {
            Object componentInfo = ((Pair) o).getCar();
            Object initThunk = lists.cadddr.apply1(componentInfo);
            // FALSE marks a component with no property setup, such as Setting_Tiles or
            // About_Notice.
            if (initThunk != Boolean.FALSE) {
              Scheme.applyToArgs.apply1(initThunk);
            }
          }
          // A separate pass, so every component has its properties set before any is initialized.
          for (Object o = componentDescriptors; o != LList.Empty; o = ((Pair) o).getCdr())
          {
            Object componentInfo = ((Pair) o).getCar();
            Object componentName = lists.caddr.apply1(componentInfo);
            callInitialize(SlotGet.field.apply2(this, componentName));
          }
        }
        catch (YailRuntimeError exception)
        {
          // Only YailRuntimeError is reported here; any other Throwable reaches the outer catch
          // and is rethrown.
          processException(exception);
        }
      }
      catch (Throwable error)
      {
        throw rethrow(error);
      }
    }

    /**
     * Joins the names of the given symbols into one interned symbol. For example, symbols
     * Home_Button and Click give Home_ButtonClick; an empty array gives the symbol for the empty
     * string joined from no parts.
     */
    public static SimpleSymbol symbolAppend(Object[] symbolsArray)
      throws Throwable
    {
      LList symbols = LList.makeList(symbolsArray, 0);
      LList names = LList.Empty;
      for (Object o = symbols; o != LList.Empty; o = ((Pair) o).getCdr())
      {
        // Prepending builds the name list in reverse order, which reverseInPlace undoes below.
        names = Pair.make(misc.symbol$To$String((Symbol) ((Pair) o).getCar()), names);
      }
      // string-append is fetched reflectively from the mstrings class field and applied to the
      // restored list, keeping the argument order.
      Object joined = Scheme.apply.apply2(mstrings.class.getField("string-append").get(null), LList.reverseInPlace(names));
      return misc.string$To$Symbol((CharSequence) joined);
    }

    /**
     * Returns Java null.
     */
    static Object nullValue() {
      return null;
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked throwable escape without a throws clause. The
      // RuntimeException return type lets callers write throw rethrow(e), although no value is
      // ever returned.
      throw (T) thrown;
    }

}
