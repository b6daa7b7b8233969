/*
 * Shows a consent sheet pinned to the bottom of the screen that lists modules and their data
 * items, and broadcasts the user's decision. start passes a time key and an ExposedDataWrapper;
 * applyLayout reads them, drops items already accepted earlier through ConsentUtils, and gives the
 * rest to ModuleAdapter. The adapter and the two listener classes write ticks into static maps.
 * The agree path reads those maps to split modules into agree and reject lists, broadcasts result
 * 0 and queues SaveRecordsTask. Disagree, or leaving without a choice, broadcasts result 1;
 * onDestroy clears the static state.
 */
package com.zalrelin.manager.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.core.CoreConfig;
import com.zalrelin.core.common.ConsentReporter;
import com.zalrelin.core.common.TaskExecutor;
import com.zalrelin.dispatcher.R;
import com.zalrelin.manager.api.ExposedDataWrapper;
import com.zalrelin.manager.api.GdprModule;
import com.zalrelin.manager.utils.ConsentUtils;
import com.zalrelin.manager.utils.SimpleChecker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FantasyConsentActivity extends Activity implements View.OnClickListener {

    /**
     * Package-private so SaveRecordsTask can read it; splitModulesByChoice fills it before that
     * task is queued.
     */
    ArrayList<GdprModule> agreeModules = new ArrayList<>();
    private ArrayList<GdprModule> rejectModules = new ArrayList<>();
    /**
     * The filtered module list, set in applyLayout. It is static so the static hasSelectableData
     * can read it.
     */
    private static List<GdprModule> modules;
    /**
     * Maps "moduleId_dataId" to the tick state of an optional data item. It is static, so choices
     * survive the view rebuild on rotation until onDestroy clears them.
     */
    private static final HashMap<String, Boolean> dataChoices = new HashMap<>();
    /**
     * Maps module id to the module checkbox state; setDataChecked(…, true) also writes true here.
     */
    private static final HashMap<String, Boolean> moduleChoices = new HashMap<>();
    /**
     * Last select-all state; applyLayout puts it back on the new checkbox after a rebuild.
     */
    private static boolean selectAll = false;
    /**
     * Read from the start intent and sent back under "time_key" in each result broadcast.
     */
    private long time;
    private ExposedDataWrapper exposedData;
    private SimpleChecker selectAllCheckbox;
    /**
     * Cache for hasOptionalItems: -1 means not yet computed. It becomes 1 once an optional item is
     * found, and 0 only on the multi-module path when none is found.
     */
    private int consentMode = -1;
    /**
     * Set by onClick so that onStop does not send a second, rejecting broadcast.
     */
    private boolean decisionSent = false;

    /**
     * Left empty so the back key does not close the sheet.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the sheet from a context that is not an Activity.
     */
    public static void start(Context context, long time, ExposedDataWrapper exposedData) {
        Intent intent = new Intent();
        intent.putExtra("time_key", time);
        intent.putExtra("extra_exposed_data", exposedData);
        intent.setClass(context, FantasyConsentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Holds one module row. The row root is a LinearLayout whose first child is the module header;
     * bindModule appends data rows after it.
     */
    static class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        TextView descriptionSub;
        SimpleChecker checkbox;
        LinearLayout container;

        ModuleViewHolder(View view) {
            super(view);
            this.description = view.findViewById(R.id.tv_module_description_info);
            this.descriptionSub = view.findViewById(R.id.tv_module_description_info_sub);
            this.checkbox = view.findViewById(R.id.ck_consent_feature_checkbox);
            this.container = (LinearLayout) view;
        }
    }

    /**
     * Binds one row per filtered module. It also acts as the select-all checkbox's listener and
     * holds the activity only weakly. It keeps no choice state of its own: every setter writes the
     * activity's static maps.
     */
    static class ModuleAdapter extends RecyclerView.Adapter implements SimpleChecker.CheckedChangeListener {
        private List<GdprModule> modules;
        private final int moduleCount;
        private WeakReference<FantasyConsentActivity> activityRef;
        private LayoutInflater inflater;
        private LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * With only one module, bindModule never shows the module checkbox.
         */
        private boolean singleModule = false;

        ModuleAdapter(Context context, List<GdprModule> modules) {
            activityRef = new WeakReference<>((FantasyConsentActivity) context);
            this.modules = modules;
            this.moduleCount = modules.size();
            if (moduleCount == 1) {
                singleModule = true;
            }
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return moduleCount;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindModule((ModuleViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Calls uncheck only when the box is ticked, and does nothing once the activity has been
         * collected.
         */
        final void uncheckSelectAll() {
            FantasyConsentActivity activity = activityRef.get();
            if (activity != null && activity.selectAllCheckbox.isChecked()) {
                activity.selectAllCheckbox.uncheck();
            }
        }

        final void checkSelectAll() {
            FantasyConsentActivity activity = activityRef.get();
            if (activity != null && !activity.selectAllCheckbox.isChecked()) {
                activity.selectAllCheckbox.check();
            }
        }

        public ModuleViewHolder createHolder(ViewGroup parent, int viewType) {
            View itemView =
                    inflater.inflate(R.layout.consent_module_item_layout, parent, false);
            return new ModuleViewHolder(itemView);
        }

        @SuppressLint("LongLogTag")
        public void bindModule(ModuleViewHolder holder, final int position) {
            GdprModule module = modules.get(position);
            bindDescription(holder.description, holder.descriptionSub, module.getModuleDesc());
            ArrayList<GdprModule.ModuleData> moduleData = module.getDataList();
            LinearLayout container = holder.container;
            SimpleChecker moduleCheckbox = holder.checkbox;
            if (singleModule) {
                // INVISIBLE when at least one data item is optional, otherwise GONE.
                int visibility = hasSelectableData(module) ? View.INVISIBLE : View.GONE;
                moduleCheckbox.setVisibility(visibility);
            } else {
                // In the multi-module case hasSelectableData is true for every non-necessary
                // module. The results are: necessary with optional data gives INVISIBLE,
                // non-necessary gives VISIBLE, necessary without optional data gives GONE.
                if (hasSelectableData(module)) {
                    int visibility = module.isNecessary() ? View.INVISIBLE : View.VISIBLE;
                    moduleCheckbox.setVisibility(visibility);
                } else {
                    int visibility = !module.isNecessary() ? View.VISIBLE : View.GONE;
                    moduleCheckbox.setVisibility(visibility);
                }
            }

            final String moduleId = module.getModuleId();
            moduleCheckbox.setOnCheckedChangeListener(new ModuleCheckListener(this, moduleId));
            // A recycled checkbox may still be ticked from another module, so it is unticked when
            // no choice is stored for this one.
            if (moduleChoices.containsKey(moduleId)) {
                moduleCheckbox.setChecked(moduleChoices.get(moduleId));
            } else if (moduleCheckbox.isChecked()) {
                moduleCheckbox.setChecked(false);
            }

            //remove old item.
            final int childCount = container.getChildCount();
            // Child 0 is the header from the layout. Later children are data rows and dividers
            // from the previous bind, removed here so they do not pile up.
            if (childCount > 1) container.removeViews(1, childCount - 1);
            for (GdprModule.ModuleData data : moduleData) {
                String content = data.desc;
                View childView = inflater.inflate(R.layout.consent_data_item, container, false);
                ((TextView) childView.findViewById(R.id.tv_consent_data_content)).setText(content);
                // Only optional items get a live checkbox. A stored true choice restores the tick;
                // the freshly inflated box needs no reset otherwise.
                if (data.unnecessary) {
                    SimpleChecker dataCheckbox = childView.findViewById(R.id.ck_consent_data_checker);
                    dataCheckbox.setVisibility(View.VISIBLE);
                    if (dataChoices.containsKey(moduleId + "_" + data.id)) {
                        if (dataChoices.get(moduleId + "_" + data.id)) {
                            dataCheckbox.setChecked(true);
                        }
                    }
                    dataCheckbox.setOnCheckedChangeListener(new DataCheckListener(this, module, data, moduleCheckbox));
                } else {
                    // Required items get no interactive box: it is made INVISIBLE when the module
                    // has selectable data, otherwise left as the layout has it.
                    if (hasSelectableData(module)) {
                        SimpleChecker dataCheckbox = childView.findViewById(R.id.ck_consent_data_checker);
                        dataCheckbox.setVisibility(View.INVISIBLE);
                    }
                }
                container.addView(childView, itemParams);
            }

            // Each row except the last ends with a spacer, divider and spacer block.
            if (position != moduleCount - 1) {
                addDividerSpace(container);
            }
        }

        /**
         * Fires for the select-all box. It writes the new state into every optional choice, then
         * rebinds all rows so their checkboxes show the maps.
         */
        @Override
        public void onCheckedChanged(SimpleChecker view, boolean isChecked) {
            selectAll = isChecked;
            setAllChecked(isChecked);
            notifyDataSetChanged();
        }

        /**
         * Necessary modules get no module entry of their own, but their optional data items are
         * still written. With checked true, setDataChecked then records the module as chosen as
         * well.
         */
        private void setAllChecked(boolean checked) {
            for (GdprModule module : modules) {
                if (!module.isNecessary()) {
                    setModuleChecked(module.getModuleId(), checked);
                }
                for (GdprModule.ModuleData data : module.getDataList()) {
                    if (data.unnecessary) {
                        setDataChecked(module.getModuleId(), data.id, checked);
                    }
                }
            }
        }

        void setModuleChecked(String id, boolean isChecked) {
            moduleChoices.put(id, isChecked);
        }

        /**
         * Ticking an item implies its module is chosen, but unticking the last item leaves the
         * module entry as it was.
         */
        final void setDataChecked(String module, String data, boolean isChecked) {
            dataChoices.put(module + "_" + data, isChecked);
            if (isChecked) {
                setModuleChecked(module, true);
            }
        }

        /**
         * Only recorded entries count, so items never touched are ignored and two empty maps give
         * true. Example: {a:true} with {a_x:false} gives false; the data loop is skipped once any
         * module entry is false.
         */
        final boolean isAllChecked() {
            boolean modulesChecked = true;
            boolean dataChecked = true;
            for (Map.Entry<String, Boolean> entry : moduleChoices.entrySet()) {
                if (!entry.getValue()) {
                    modulesChecked = false;
                }
            }
            if (modulesChecked) {
                for (Map.Entry<String, Boolean> entry : dataChoices.entrySet()) {
                    if (!entry.getValue()) {
                        dataChecked = false;
                    }

                }
            }
            return modulesChecked && dataChecked;
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {
        int menuItemId = view.getId();
        if (menuItemId == R.id.btn_agree) {
            if (isSelectionEmpty()) {
                Toast.makeText(this, getString(R.string.select_hint), Toast.LENGTH_SHORT).show();
                return;
            }
            // Must run before saveConsentRecords and the broadcast, since both read the agree and
            // reject lists it fills.
            splitModulesByChoice();
            saveConsentRecords();
            Intent intent = new Intent("com.permission.user.operation");
            intent.setPackage(getPackageName());
            intent.putExtra("result", 0);
            intent.putExtra("time_key", time);
            intent.putParcelableArrayListExtra("agree_feature", agreeModules);
            intent.putParcelableArrayListExtra("reject_feature", rejectModules);
            sendBroadcast(intent);
            // The report is made only when a feature id resolves: the wrapper's own id, or else
            // the id of the sole module.
            if (!TextUtils.isEmpty(resolveFeatureId())) {
                ConsentReporter.reportAgree(resolveFeatureId(), getSelectionType(), getChosenIds(true));
            }
        } else if (menuItemId == R.id.btn_disagree) {
            reportDecision(true);
        }
        decisionSent = true;
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            setContentView(R.layout.consent_layout_land);
            applyLayout(0.83f);
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            setContentView(R.layout.consent_layout);
            applyLayout(0.61f);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consent_layout);
        Configuration configuration = getResources().getConfiguration();
        // If there is no configuration, the portrait ratio is used.
        if (configuration != null) {
            if (Configuration.ORIENTATION_LANDSCAPE == configuration.orientation) {
                applyLayout(0.83f);
            } else {
                applyLayout(0.61f);
            }
        } else {
            applyLayout(0.61f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataChoices.clear();
        moduleChoices.clear();
        selectAll = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!decisionSent) {
            reportDecision(false);
        }
        finish();
    }

    /**
     * The first string goes to the main view. The rest are joined with newlines into the sub view,
     * which is hidden when that text is empty. Example: ["A","B","C"] gives main "A" and sub
     * "B\nC"; ["A"] hides the sub view; null changes nothing.
     */
    private static void bindDescription(TextView descView, TextView descSubView, List<String> contents) {
        if (contents == null) return;
        int size = contents.size();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                descView.setText(contents.get(i));
            } else {
                stringBuilder.append(contents.get(i));
                if (i != (size - 1)) {
                    stringBuilder.append("\n");
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            descSubView.setText(stringBuilder.toString());
            descSubView.setVisibility(View.VISIBLE);
        } else {
            descSubView.setVisibility(View.GONE);
        }
    }

    /**
     * Skips modules that ConsentUtils reports as already accepted. Every other module is rebuilt
     * as a copy of its id, description and necessary flag, keeping only the data items not yet
     * accepted.
     */
    private List<GdprModule> filterModules(List<GdprModule> origin) {
        List<GdprModule> filtered = new ArrayList<>();
        for (GdprModule module : origin) {
            if (ConsentUtils.isModuleAccepted(this, module.getModuleId(), module.getDataList())) {
                continue;
            }
            GdprModule filteredModule = new GdprModule();
            filteredModule.setModuleId(module.getModuleId());
            filteredModule.setModuleDesc(module.getModuleDesc());
            filteredModule.setNecessary(module.isNecessary());
            for (GdprModule.ModuleData data : module.getDataList()) {
                if (!ConsentUtils.isDataAccepted(module.getModuleId(), data.id)) {
                    filteredModule.getDataList().add(data);
                }
            }
            filtered.add(filteredModule);
        }
        return filtered;
    }

    private boolean isDataAccepted(String moduleId, String dataId) {
        // When nothing is optional, every item counts as accepted; otherwise only an explicit true
        // does, and a missing key gives false.
        if (!hasOptionalItems()) {
            return true;
        }
        return dataChoices.containsKey(moduleId + "_" + dataId) && dataChoices.get(moduleId + "_" + dataId);
    }

    private boolean isModuleAccepted(String moduleId) {
        if (!hasOptionalItems()) {
            return true;
        }
        return moduleChoices.containsKey(moduleId) && moduleChoices.get(moduleId);
    }

    @SuppressLint("LongLogTag")
    private void reportDecision(boolean fullyEvaluated) {
        collectRejectedModules();
        Intent intent = new Intent("com.permission.user.operation");
        intent.setPackage(getPackageName());
        intent.putExtra("result", 1);
        intent.putParcelableArrayListExtra("reject_feature", rejectModules);
        intent.putExtra("time_key", time);
        sendBroadcast(intent);
        if (!TextUtils.isEmpty(resolveFeatureId()) && fullyEvaluated) {
            ConsentReporter.reportDisagree(resolveFeatureId(), getSelectionType(), getChosenIds(false));
        }
    }

    /**
     * Height in pixels of the default display; applyLayout scales it by the orientation ratio.
     */
    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    private void saveConsentRecords() {
        TaskExecutor.getInstance().execute(new SaveRecordsTask(this));
    }

    private boolean hasOptionalItems() {
        // The cached answer is reused once set. With one module, only an optional data item
        // counts. With several, a non-necessary module counts too.
        if (consentMode != -1) {
            return consentMode == 1;
        }
        if (modules.size() == 1) {
            List<GdprModule.ModuleData> moduleData = modules.get(0).getDataList();
            for (GdprModule.ModuleData data : moduleData) {
                if (data.unnecessary) {
                    consentMode = 1;
                    return true;
                }
            }
            return false;
        } else {
            for (GdprModule module : modules) {
                if (!module.isNecessary()) {
                    consentMode = 1;
                    return true;
                } else {
                    for (GdprModule.ModuleData data : module.getDataList()) {
                        if (data.unnecessary) {
                            consentMode = 1;
                            return true;
                        }
                    }
                }
            }
            consentMode = 0;
            return false;
        }
    }

    @SuppressLint("LongLogTag")
    private void applyLayout(float heightRatio) {
        Window win = getWindow();
        if (win != null) {
            int height = getScreenHeight();
            int winHeight = (int) (height * heightRatio);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, winHeight);
            win.setGravity(Gravity.BOTTOM);
        }
        Intent intent = getIntent();
        time = intent.getLongExtra("time_key", 0);
        exposedData = intent.getParcelableExtra("extra_exposed_data");
        TextView title = findViewById(R.id.consent_title);
        TextView subTitle = findViewById(R.id.consent_sub_title);
        Button agree = findViewById(R.id.btn_agree);
        agree.setOnClickListener(this);
        Button disagree = findViewById(R.id.btn_disagree);
        disagree.setOnClickListener(this);
        CoreConfig corConfig = CoreConfig.getInstance();
        if (corConfig != null) {
            // A value of -1 means no custom button background is configured.
            if (corConfig.getPositiveButtonBackground() != -1) {
                agree.setBackgroundResource(corConfig.getPositiveButtonBackground());
            }
            if (corConfig.getNegativeButtonBackground() != -1) {
                disagree.setBackgroundResource(corConfig.getNegativeButtonBackground());
            }
        }
        // Each text from the wrapper replaces the layout's default only when it is non-empty.
        if (exposedData != null) {
            String text = exposedData.getTitle();
            if (!TextUtils.isEmpty(text)) {
                title.setText(text);
            }

            text = exposedData.getSubTitle();
            if (!TextUtils.isEmpty(text)) {
                subTitle.setText(text);
            }

            text = exposedData.getPositiveButton();
            if (!TextUtils.isEmpty(text)) {
                agree.setText(text);
            }

            text = exposedData.getNegativeButton();
            if (!TextUtils.isEmpty(text)) {
                disagree.setText(text);
            }
        }
        RecyclerView menuList = findViewById(R.id.consent_feature_content_list);
        menuList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        menuList.setLayoutManager(manager);
        ArrayList<GdprModule> modules = this.exposedData.getModuleList();
        selectAllCheckbox = findViewById(R.id.ck_select_all);
        TextView checkAllText = findViewById(R.id.all_selected_hint);
        // Must be set before hasOptionalItems and ModuleAdapter run, since both read this static
        // list.
        this.modules = filterModules(modules);
        // Select-all appears only when there are optional items and more than one of them.
        if (hasOptionalItems() && !hasSingleOptionalItem()) {
            selectAllCheckbox.setVisibility(View.VISIBLE);
            checkAllText.setVisibility(View.VISIBLE);
        }
        ModuleAdapter menuAdapter = new ModuleAdapter(this, this.modules);
        if (selectAllCheckbox != null) {
            selectAllCheckbox.setOnCheckedChangeListener(menuAdapter);
            // Restores the select-all state stored before a rotation rebuild.
            selectAllCheckbox.setChecked(selectAll);
        }
        menuList.setAdapter(menuAdapter);
        String featureId = resolveFeatureId();
        if (!TextUtils.isEmpty(featureId)) {
            ConsentReporter.reportShown(featureId);
        }
    }

    /**
     * Appends a spacer, a coloured divider and another spacer, with heights from dimension
     * resources. A null layout or context adds nothing.
     */
    private static void addDividerSpace(LinearLayout itemLayout) {
        if (itemLayout == null || itemLayout.getContext() == null) {
            return;
        }
        Context context = itemLayout.getContext();
        if (context == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout top = new LinearLayout(context);
        top.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.space_height));
        itemLayout.addView(top, layoutParams);

        LinearLayout divider = new LinearLayout(itemLayout.getContext());
        divider.setMinimumHeight(itemLayout.getContext().getResources().getDimensionPixelSize(R.dimen.divider_height));
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_line_color));

        itemLayout.addView(divider, layoutParams);

        LinearLayout bottom = new LinearLayout(itemLayout.getContext());
        bottom.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.space_height));
        itemLayout.addView(bottom, layoutParams);
    }

    /**
     * On agree it collects module ids accepted by isModuleAccepted, then data ids accepted by
     * isDataAccepted. With isAgree false it returns an empty list.
     */
    private List<String> getChosenIds(boolean isAgree) {
        List<String> chosenIds = new ArrayList<>(modules.size() * 3);
        for (GdprModule module : modules) {
            if (isAgree) {
                if (isModuleAccepted(module.getModuleId())) {
                    chosenIds.add(module.getModuleId());
                }
                for (GdprModule.ModuleData data : module.getDataList()) {
                    if (isDataAccepted(module.getModuleId(), data.id)) {
                        chosenIds.add(data.id);
                    }
                }
            }
        }
        return chosenIds;
    }

    /**
     * Static, and reads the static module list. In the single-module case, or for a necessary
     * module, it is true only if some data item is optional. A non-necessary module among several
     * counts as selectable itself.
     */
    private static boolean hasSelectableData(GdprModule module) {
        if (modules.size() == 1 || module.isNecessary()) {
            for (GdprModule.ModuleData data : module.getDataList()) {
                if (data.unnecessary) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the wrapper's feature id, else the sole module's id, else null when there are
     * several modules.
     */
    private String resolveFeatureId() {
        String id = exposedData.getFeatureId();
        if (TextUtils.isEmpty(id)) {
            if (modules.size() == 1) {
                return modules.get(0).getModuleId();
            }
            return null;
        } else {
            return id;
        }
    }

    /**
     * Counts selectable things: optional data items, plus non-necessary modules when there are
     * several. Example: one non-necessary module with one optional item among several modules
     * counts 2, so the result is false and select-all is shown.
     */
    private boolean hasSingleOptionalItem() {
        if (modules.size() == 1) {
            int count = 0;
            List<GdprModule.ModuleData> moduleData = modules.get(0).getDataList();
            for (GdprModule.ModuleData data : moduleData) {
                if (data.unnecessary) {
                    count++;
                }
            }
            return count == 1;
        } else {
            int count = 0;
            for (GdprModule module : modules) {
                if (!module.isNecessary()) {
                    count++;
                }
                for (GdprModule.ModuleData data : module.getDataList()) {
                    if (data.unnecessary) {
                        count++;
                    }
                }
            }
            return count == 1;
        }
    }

    /**
     * Walks the unfiltered module list, so modules hidden as already accepted are sent too. An
     * item agrees when its module is open to choice and the item is required, ticked now, or
     * accepted before. Everything in an unticked, non-necessary module with no history is
     * rejected. The single-module check uses the filtered list.
     */
    private void splitModulesByChoice() {
        for (GdprModule module : exposedData.getModuleList()) {
            GdprModule agreeModule = new GdprModule();
            GdprModule rejectModule = new GdprModule();
            agreeModule.setModuleId(module.getModuleId());
            rejectModule.setModuleId(module.getModuleId());
            ArrayList<GdprModule.ModuleData> agreeData = new ArrayList<>();
            ArrayList<GdprModule.ModuleData> rejectData = new ArrayList<>();
            boolean moduleChoice = isModuleAccepted(module.getModuleId())
                    || ConsentUtils.isModuleAccepted(this, module.getModuleId(), module.getDataList());
            for (GdprModule.ModuleData data : module.getDataList()) {
                if (moduleChoice || module.isNecessary() || modules.size() == 1) {
                    boolean dataChoice = isDataAccepted(module.getModuleId(), data.id);
                    boolean historyChoice = ConsentUtils.isDataAccepted(module.getModuleId(), data.id);
                    if (data.unnecessary) {
                        if (dataChoice || historyChoice) {
                            agreeData.add(data);
                        } else {
                            rejectData.add(data);
                        }
                    } else {
                        agreeData.add(data);
                    }
                } else {
                    rejectData.add(data);
                }
            }
            agreeModule.setDataList(agreeData);
            rejectModule.setDataList(rejectData);
            if (agreeModule.getDataList().size() > 0) {
                agreeModules.add(agreeModule);
            }
            if (rejectModule.getDataList().size() > 0) {
                rejectModules.add(rejectModule);
            }
        }
    }

    /**
     * Applies only when the wrapper asks for at least one item; modules is filled here if
     * applyLayout has not yet set it. It finds a selection on the first required item of a
     * necessary or sole module, on a ticked optional item there, or on any ticked module
     * elsewhere.
     */
    private boolean isSelectionEmpty() {
        if (!exposedData.isForceUserSelectAtLeastOneItem()) {
            return false;
        }
        if (modules == null) {
            modules = filterModules(exposedData.getModuleList());
        }
        if (!hasOptionalItems()) {
            return false;
        }
        for (GdprModule module : modules) {
            if (module.isNecessary() || modules.size() == 1) {
                for (GdprModule.ModuleData data : module.getDataList()) {
                    if (!data.unnecessary) {
                        return false;
                    } else {
                        if (isDataAccepted(module.getModuleId(), data.id)) {
                            return false;
                        }
                    }
                }
            } else {
                if (isModuleAccepted(module.getModuleId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns "checkbox" when isSelectionEmpty reports no selection, else "default".
     */
    private String getSelectionType() {
        return isSelectionEmpty() ? "checkbox" : "default";
    }

    private void collectRejectedModules() {
        // Uses only stored history through ConsentUtils, not the current ticks. Each module with
        // at least one item not accepted before is added with just those items.
        for (GdprModule module : exposedData.getModuleList()) {
            GdprModule rejectModule = new GdprModule();
            rejectModule.setModuleId(module.getModuleId());
            ArrayList<GdprModule.ModuleData> rejectData = new ArrayList<>();
            for (GdprModule.ModuleData data : module.getDataList()) {
                if (!ConsentUtils.isDataAccepted(module.getModuleId(), data.id)) {
                    rejectData.add(data);
                }
            }
            rejectModule.setDataList(rejectData);
            if (rejectModule.getDataList().size() > 0) {
                rejectModules.add(rejectModule);
            }
        }
    }
}
