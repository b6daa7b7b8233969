/*
 * Maps each integer filter id in the 2000xx range to a display name, a short code, an icon
 * drawable, a group label and a numeric type, and from these builds Filter descriptors and the
 * effect objects that render them. createFilter gathers one id's fields from the per-id lookup
 * methods. getArtFilters and getAllFilters build lazily cached lists of descriptors in a fixed
 * display order, and the full list starts with the art list. getFilterGroups buckets the cached
 * full list by group, while getFilterNames gives the ordered group labels used as its keys.
 * createFilterEffect turns a descriptor back into an effect chosen by its id. The only shared
 * state is the two cached lists and the original filter.
 */
package com.fennomex.camera.lite.model.filter.helper;

import android.content.Context;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.model.effect.base.FilterEffect;
import com.fennomex.camera.lite.model.effect.filters.AntiqueFilter;
import com.fennomex.camera.lite.model.effect.filters.BrooklynFilter;
import com.fennomex.camera.lite.model.effect.filters.CalmFilter;
import com.fennomex.camera.lite.model.effect.filters.ColorToneFilter;
import com.fennomex.camera.lite.model.effect.filters.CoolFilter;
import com.fennomex.camera.lite.model.effect.filters.DelicateFilter;
import com.fennomex.camera.lite.model.effect.filters.EarlyBirdFilter;
import com.fennomex.camera.lite.model.effect.filters.FlashEyeFilter;
import com.fennomex.camera.lite.model.effect.filters.HefeFilter;
import com.fennomex.camera.lite.model.effect.filters.HudsonFilter;
import com.fennomex.camera.lite.model.effect.filters.InkwellFilter;
import com.fennomex.camera.lite.model.effect.filters.NashvilleFilter;
import com.fennomex.camera.lite.model.effect.filters.NeventoFilter;
import com.fennomex.camera.lite.model.effect.filters.NostalgiaFilter;
import com.fennomex.camera.lite.model.effect.filters.PixarFilter;
import com.fennomex.camera.lite.model.effect.filters.RedFilter;
import com.fennomex.camera.lite.model.effect.filters.RomanceFilter;
import com.fennomex.camera.lite.model.effect.filters.SilhouetteFilter;
import com.fennomex.camera.lite.model.effect.filters.SketchFilter;
import com.fennomex.camera.lite.model.effect.filters.SunriseFilter;
import com.fennomex.camera.lite.model.effect.filters.SunsetFilter;
import com.fennomex.camera.lite.model.effect.filters.TenderFilter;
import com.fennomex.camera.lite.model.effect.filters.ValenciaFilter;
import com.fennomex.camera.lite.model.effect.filters.WaldenFilter;
import com.fennomex.camera.lite.model.effect.filters.WarmFilter;
import com.fennomex.camera.lite.model.effect.filters.XproFilter;
import com.fennomex.camera.lite.model.effect.lookup.PresetFilter;
import com.fennomex.camera.lite.model.effect.lookup.SourceFilter;
import com.fennomex.camera.lite.model.effect.shader.ShaderFilter;
import com.fennomex.camera.lite.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Translation between Filter Type and Name
 */

public class FilterCatalog {

    /**
     * Cache for getAllFilters. It is null until the first call, and after that the same list
     * object is returned every time. Any change a caller makes to it, sortFilters included, shows
     * up in later calls and in getFilterGroups.
     */
    private static List<Filter> extraFilters;
    /**
     * Cache for getArtFilters, built once under the same lazy rule. getAllFilters copies its
     * elements, so both lists hold the same 24 art Filter objects.
     */
    private static List<Filter> artFilters;

    // original filter is not part of getAllFilters()
    public static final Filter originalFilter = createFilter(200000);
    /**
     * Points to the same object as originalFilter. Class initialization builds it through
     * createFilter(200000), which reads neither cached list, so the still-null caches above do not
     * matter here. It gets group "Original", type 1, code "OR" and the filter_original icon.
     */
    public static final Filter ORIGINAL = originalFilter;

    // Create single filter by FilterType
    public static Filter createFilter(int filterType) {
        // Every field comes from the per-id tables below. An id absent from them still yields a
        // Filter: 200054 gets name and code "Original", icon -1, a null group and type 0.
        String name = getFilterName(filterType);
        String code = getFilterCode(filterType);
        int filterIcon = getFilterIcon(filterType);
        int type = getFilterType(filterType);
        String group = getFilterGroup(filterType);
        // Each call makes a new Filter, so two calls with the same id give distinct objects. Only
        // the cached lists and originalFilter keep instances shared.
        return new Filter(filterType, name, code, filterIcon, type, group);
    }

    /**
     * Get all art filters
     */
    public static List<Filter> getArtFilters() {
        // The list is created and filled only on the first call. Every later call takes the else
        // branch and returns the cached instance as it stands.
        if (artFilters == null) {
            artFilters = new ArrayList<>();
        } else {
            return artFilters;
        }
        // Art ids run 200040-200053 (14 filters) and then 200060-200069 (10 filters), 24 in all.
        // The ids 200054-200059 in the gap are not art ids, so these two loops skip them.
        for (int i = 200040; i <= 200053; i++) {
            artFilters.add(createFilter(i));
        }
        for (int i = 200060; i <= 200069; i++) {
            artFilters.add(createFilter(i));
        }
        return artFilters;
    }

    /**
     * Get All Filters: For Filter Module, Donot include ORIGINAL Filter
     */
    public static List<Filter> getAllFilters() {
        // Built once, like artFilters. The finished list holds 66 filters: 24 art, then 6 Boost, 3
        // Beauty, 4 Movie, 6 Retro, 7 Film, 8 Pencil and 8 Effect, with each section in the order
        // its lines are written here.
        if (extraFilters == null) {
            extraFilters = new ArrayList<>();
        } else {
            return extraFilters;
        }

        // Art filters come first and are always included, whatever getFilterNames decides about
        // showing the Art label. If the art cache has not been built yet, this call builds it.
        extraFilters.addAll(getArtFilters());

        // Boost
        extraFilters.add(createFilter(200058));
        // Each section's ids carry the matching label from getFilterGroup; for example, 200058 and
        // 200023 both map to "Boost". This lets getFilterGroups rebuild these same sections in
        // this same order.
        extraFilters.add(createFilter(200023));
        extraFilters.add(createFilter(200024));
        extraFilters.add(createFilter(200014));
        extraFilters.add(createFilter(200004));
        extraFilters.add(createFilter(200018));

        // Beauty
        extraFilters.add(createFilter(200005));
        extraFilters.add(createFilter(200001));
        extraFilters.add(createFilter(200009));

        // Movie
        extraFilters.add(createFilter(200019));
        extraFilters.add(createFilter(200016));
        extraFilters.add(createFilter(200002));
        extraFilters.add(createFilter(200015));

        // Retro
        extraFilters.add(createFilter(200012));
        extraFilters.add(createFilter(200013));
        extraFilters.add(createFilter(200008));
        extraFilters.add(createFilter(200003));
        extraFilters.add(createFilter(200017));
        extraFilters.add(createFilter(200022));

        // Film
        extraFilters.add(createFilter(200006));
        extraFilters.add(createFilter(200007));
        extraFilters.add(createFilter(200025));
        extraFilters.add(createFilter(200020));
        extraFilters.add(createFilter(200011));
        extraFilters.add(createFilter(200021));
        extraFilters.add(createFilter(200010));

        // Pencil
        for (int i = 200032; i <= 200039; i++) {
            extraFilters.add(createFilter(i));
        }

        // Effect
        extraFilters.add(createFilter(200055));
        extraFilters.add(createFilter(200057));
        for (int i = 200026; i <= 200031; i++) {
            extraFilters.add(createFilter(i));
        }

        // Ids 200054, 200056 and 200059 are never added, although createFilterEffect has cases for
        // 200054 and 200059.
        return extraFilters;
    }

    /**
     * Any id with no case, such as 200054 or a value outside the table, falls to the default and
     * reads "Original", the same name the real original filter has. Some ids take their name from
     * PresetFilter, ColorToneFilter or SketchFilter, which receive the id unchanged.
     */
    public static String getFilterName(int filterType) {
        String filterName;
        switch (filterType) {
            case 200000:
                filterName = "Original";
                break;
            case 200001:
                // The preset names for 200001-200004, and for 200058 further down, come from
                // PresetFilter.getName keyed by id rather than from a literal here.
                filterName = PresetFilter.getName(filterType);
                break;
            case 200002:
                filterName = PresetFilter.getName(filterType);
                break;
            case 200003:
                filterName = PresetFilter.getName(filterType);
                break;
            case 200004:
                filterName = PresetFilter.getName(filterType);
                break;
            case 200005:
                filterName = "Pixar";
                break;
            case 200006:
                filterName = "Sunrise";
                break;
            case 200007:
                filterName = "Sunset";
                break;
            case 200008:
                filterName = "Tender";
                break;
            case 200009:
                filterName = "Valencia";
                break;
            case 200010:
                filterName = "Walden";
                break;
            case 200011:
                filterName = "Warm";
                break;
            case 200012:
                filterName = "Delicate";
                break;
            case 200013:
                filterName = "Nostalgia";
                break;
            case 200014:
                filterName = "Romance";
                break;
            case 200015:
                filterName = "Nashville";
                break;
            case 200016:
                filterName = "Nevento";
                break;
            case 200017:
                filterName = "Cool";
                break;
            case 200018:
                filterName = "Inkwell";
                break;
            case 200019:
                filterName = "Antique";
                break;
            case 200020:
                filterName = "Calm";
                break;
            case 200021:
                filterName = "Brooklyn";
                break;
            case 200022:
                filterName = "EarlyBird";
                break;
            case 200023:
                filterName = "Hefe";
                break;
            case 200024:
                filterName = "Xpro";
                break;
            case 200025:
                filterName = "Hudson";
                break;
            case 200026:
                filterName = "Red";
                break;

            case 200027:
            case 200028:
            case 200029:
            case 200030:
            case 200031:
                // The five colour-tone ids share one call, and the id passed in selects the name
                // inside ColorToneFilter; 200026 instead has its own literal above.
                filterName = ColorToneFilter.getName(filterType);
                break;

            case 200032:
            case 200033:
            case 200034:
            case 200035:
            case 200036:
            case 200037:
            case 200038:
            case 200039:
                // The eight sketch ids follow the same pattern: SketchFilter.getName receives the
                // id.
                filterName = SketchFilter.getName(filterType);
                break;

            // Art names are not in id order, and their numbers do not follow the icon drawables.
            // For example, 200040 is named ART21 while getFilterIcon gives it art01, and 200060 is
            // ART09 with art15.
            case 200040:
                filterName = "ART21";
                break;
            case 200041:
                filterName = "ART13";
                break;
            case 200042:
                filterName = "ART01";
                break;
            case 200043:
                filterName = "ART11";
                break;
            case 200044:
                filterName = "ART14";
                break;
            case 200045:
                filterName = "ART10";
                break;
            case 200046:
                filterName = "ART02";
                break;
            case 200047:
                filterName = "ART07";
                break;
            case 200048:
                filterName = "ART22";
                break;
            case 200049:
                filterName = "ART06";
                break;
            case 200050:
                filterName = "ART08";
                break;
            case 200051:
                filterName = "ART18";
                break;
            case 200052:
                filterName = "ART24";
                break;
            case 200053:
                filterName = "ART20";
                break;
            case 200055:
                filterName = "Silhouette";
                break;
            case 200057:
                filterName = "FlashEye";
                break;
            case 200058:
                filterName = PresetFilter.getName(filterType);
                break;

            case 200060:
                filterName = "ART09";
                break;
            case 200061:
                filterName = "ART03";
                break;
            case 200062:
                filterName = "ART04";
                break;
            case 200063:
                filterName = "ART23";
                break;
            case 200064:
                filterName = "ART15";
                break;
            case 200065:
                filterName = "ART19";
                break;
            case 200066:
                filterName = "ART16";
                break;
            case 200067:
                filterName = "ART17";
                break;
            case 200068:
                filterName = "ART12";
                break;
            case 200069:
                filterName = "ART05";
                break;
            default:
                filterName = "Original";
                break;
        }
        return filterName;
    }

    /**
     * Short effect code of a filter; falls back to the filter name
     */
    public static String getFilterCode(int filterType) {
        // Codes follow letter blocks by id: H1-H4 for 200001-200004, B1-B9 for 200005-200013,
        // F1-F7 for 200014-200020, L1-L5 for 200021-200025, C1-C6 for 200026-200031 and S1-S8 for
        // 200032-200039. The letters are independent of the group labels; for example, 200014 is
        // F1 but belongs to Boost.
        String code = null;
        switch (filterType) {
            case 200000:
                code = "OR";
                break;
            case 200001:
                code = "H1";
                break;
            case 200002:
                code = "H2";
                break;
            case 200003:
                code = "H3";
                break;
            case 200004:
                code = "H4";
                break;
            case 200005:
                code = "B1";
                break;
            case 200006:
                code = "B2";
                break;
            case 200007:
                code = "B3";
                break;
            case 200008:
                code = "B4";
                break;
            case 200009:
                code = "B5";
                break;
            case 200010:
                code = "B6";
                break;
            case 200011:
                code = "B7";
                break;
            case 200012:
                code = "B8";
                break;
            case 200013:
                code = "B9";
                break;
            case 200014:
                code = "F1";
                break;
            case 200015:
                code = "F2";
                break;
            case 200016:
                code = "F3";
                break;
            case 200017:
                code = "F4";
                break;
            case 200018:
                code = "F5";
                break;
            case 200019:
                code = "F6";
                break;
            case 200020:
                code = "F7";
                break;
            case 200021:
                code = "L1";
                break;
            case 200022:
                code = "L2";
                break;
            case 200023:
                code = "L3";
                break;
            case 200024:
                code = "L4";
                break;
            case 200025:
                code = "L5";
                break;

            case 200026:
                code = "C1";
                break;
            case 200027:
                code = "C2";
                break;
            case 200028:
                code = "C3";
                break;
            case 200029:
                code = "C4";
                break;
            case 200030:
                code = "C5";
                break;
            case 200031:
                code = "C6";
                break;

            case 200032:
                code = "S1";
                break;
            case 200033:
                code = "S2";
                break;
            case 200034:
                code = "S3";
                break;
            case 200035:
                code = "S4";
                break;
            case 200036:
                code = "S5";
                break;
            case 200037:
                code = "S6";
                break;
            case 200038:
                code = "S7";
                break;
            case 200039:
                code = "S8";
                break;

            // Every art id, 200055, 200057 and 200058 take their name as their code. So 200040
            // gives "ART21", 200055 gives "Silhouette", and an unknown id gives "Original". The
            // result is therefore never null.
            default:
                code = getFilterName(filterType);
                break;
        }
        return code;
    }


    /**
     * Filter group names; "Art" only when requested and supported
     */
    public static List<String> getFilterNames(Context context, boolean showArt) {
        // Builds a new list on every call. The first eight labels are always present in this
        // order, and each one equals a key that getFilterGroups produces. That map is a HashMap
        // with no defined iteration order, so this list supplies the order in which its groups can
        // be read.
        List<String> filters = new ArrayList<>();
        filters.add("Original");
        filters.add("Boost");
        filters.add("Beauty");
        filters.add("Movie");
        filters.add("Retro");
        filters.add("Film");
        filters.add("Pencil");
        filters.add("Effect");
        // Because && short-circuits, DeviceUtils.isArtSupported() runs only when showArt is true.
        // "Art" is appended last, after "Effect", and only when both conditions hold.
        if (showArt && DeviceUtils.isArtSupported()) {
            filters.add("Art");
        }

        return filters;
    }

    /**
     * Returns a new map on every call, with new lists that hold the cached Filter objects from
     * getAllFilters plus originalFilter. The "Art" key is always present whatever showArt says,
     * because getAllFilters includes the art filters.
     */
    public static Map<String, List<Filter>> getFilterGroups() {
        List<Filter> allFilters = getAllFilters();
        Map<String, List<Filter>> filterGroupMap = new HashMap<>();
        List<Filter> originalFilters = new ArrayList<>();
        // "Original" is seeded by hand because getAllFilters leaves it out, so its list holds only
        // originalFilter.
        originalFilters.add(originalFilter);
        filterGroupMap.put("Original", originalFilters);
        // Walking the cached list keeps each group's members in getAllFilters order. For example,
        // Boost becomes [200058, 200023, 200024, 200014, 200004, 200018], and Art lists its 24 ids
        // in ascending order.
        for (Filter filter : allFilters) {
            String filterGroup = filter.group;
            // The first filter seen for a group creates that group's list, and later filters
            // append to it. A filter whose group is null would be stored under a null key, which
            // HashMap allows.
            if (filterGroupMap.containsKey(filterGroup)) {
                filterGroupMap.get(filterGroup).add(filter);
            } else {
                List<Filter> filters = new ArrayList<>();
                filters.add(filter);
                filterGroupMap.put(filterGroup, filters);
            }
        }
        return filterGroupMap;
    }

    /**
     * 通过Filter类的filterType 来创建出对应的filterEffect
     */
    public static FilterEffect createFilterEffect(Context context, Filter filter) {
        // A null filter gives a null effect, just as ids with no case below do.
        if (filter == null) {
            return null;
        }
        // Checked before the id switch, so a filter downloaded from the store (fromSource 1) becomes
        // a SourceFilter whatever its id. Catalog filters keep fromSource 0 and reach the switch.
        if (filter.fromSource == 1) {
            return new SourceFilter(context, filter);
        }
        // Every case builds a new effect object, so each call hands back a separate instance.
        switch (filter.id) {
            // 1. H filters (1, 2, 3, 4)
            case 200001: {
                // Preset ids give the whole descriptor to the PresetFilter through setFilter. The
                // B, F and L ids below instead each map to their own class and pass only the
                // context.
                PresetFilter mFilterList = new PresetFilter(context);
                mFilterList.setFilter(filter);
                return mFilterList;
            }
            case 200002: {
                PresetFilter mFilterList = new PresetFilter(context);
                mFilterList.setFilter(filter);
                return mFilterList;
            }
            case 200003: {
                PresetFilter mFilterList = new PresetFilter(context);
                mFilterList.setFilter(filter);
                return mFilterList;
            }
            case 200004: {
                PresetFilter mFilterList = new PresetFilter(context);
                mFilterList.setFilter(filter);
                return mFilterList;
            }
            // 2. B filters
            case 200005:
                return new PixarFilter(context);
            case 200006:
                return new SunriseFilter(context);
            case 200007:
                return new SunsetFilter(context);
            case 200008:
                return new TenderFilter(context);
            case 200009:
                return new ValenciaFilter(context);
            case 200010:
                return new WaldenFilter(context);
            case 200011:
                return new WarmFilter(context);
            case 200012:
                return new DelicateFilter(context);
            case 200013:
                return new NostalgiaFilter(context);
            // 3. F filters
            case 200014:
                return new RomanceFilter(context);
            case 200015:
                return new NashvilleFilter(context);
            case 200016:
                return new NeventoFilter(context);
            case 200017:
                return new CoolFilter(context);
            case 200018:
                return new InkwellFilter(context);
            case 200019:
                return new AntiqueFilter(context);
            case 200020:
                return new CalmFilter(context);
            // 4. L filters
            case 200021:
                return new BrooklynFilter(context);
            case 200022:
                return new EarlyBirdFilter(context);
            case 200023:
                return new HefeFilter(context);
            case 200024:
                return new XproFilter(context);
            case 200025:
                return new HudsonFilter(context);
            // 5. C filters
            case 200026:
                return new RedFilter(context);
            case 200027:
            case 200028:
            case 200029:
            case 200030:
            case 200031: {
                // The five colour-tone ids share one class and receive the descriptor through
                // setFilter, while 200026 (Red) gets a dedicated class that is not given the
                // descriptor.
                ColorToneFilter sf = new ColorToneFilter(context);
                sf.setFilter(filter);
                return sf;
            }
            // 6. Pencil filter
            case 200032: {
                // Sketch variants combine two settings. The odd ids call enableColor. Each id pair
                // picks a style: no style call for 200032/200033, light for 200034/200035, medium
                // for 200036/200037 and dark for 200038/200039. Where both are set, colour is
                // enabled before the style is chosen.
                SketchFilter f = new SketchFilter(context);
                return f;
            }
            case 200033: {
                SketchFilter f = new SketchFilter(context);
                f.enableColor();
                return f;
            }
            case 200034: {
                SketchFilter f = new SketchFilter(context);
                f.selectLightStyle();
                return f;
            }
            case 200035: {
                SketchFilter f = new SketchFilter(context);
                f.enableColor();
                f.selectLightStyle();
                return f;
            }
            case 200036: {
                SketchFilter f = new SketchFilter(context);
                f.selectMediumStyle();
                return f;
            }
            case 200037: {
                SketchFilter f = new SketchFilter(context);
                f.enableColor();
                f.selectMediumStyle();
                return f;
            }
            case 200038: {
                SketchFilter f = new SketchFilter(context);
                f.selectDarkStyle();
                return f;
            }
            case 200039: {
                SketchFilter f = new SketchFilter(context);
                f.enableColor();
                f.selectDarkStyle();
                return f;
            }

            // 200054 and 200057 construct their effects without the context. 200054 can only
            // arrive in a Filter built outside getAllFilters, since that list leaves this id out.
            case 200054:
                return new ShaderFilter();

            case 200055:
                return new SilhouetteFilter(context);

            // Flash Eye
            case 200057:
                return new FlashEyeFilter();

            // Quincy and other preset filters
            case 200058:
            // 200059 and 200070 share the preset path with 200058. Only 200058 appears in
            // getAllFilters and has its own name, icon and group in the tables here.
            case 200059:
            case 200070: {
                PresetFilter mFilterList = new PresetFilter(context);
                mFilterList.setFilter(filter);
                return mFilterList;
            }

            // Ids with no case return null. This includes the art ids 200040-200053 and
            // 200060-200069 (type 2), so callers must handle a null effect.
            default:
                return null;
        }
    }

    /**
     * Sorts the given list in place with FilterComparator and returns the same object, not a copy.
     * Passing in the cached getAllFilters list reorders it for every later caller, and that also
     * changes member order inside getFilterGroups.
     */
    public static List<Filter> sortFilters(List<Filter> filters) {
        Collections.sort(filters, new FilterComparator());
        return filters;
    }

    public static int getFilterIcon(int filterType) {
        // -1 is kept for any id with no case, such as 200054, 200056 or 200059. In that case the
        // result is not a drawable resource id and must not be passed on as one.
        int resId = -1;
        switch (filterType) {
            case 200000:
                resId = R.drawable.filter_original;
                break;
            case 200001:
                resId = R.drawable.filter_sweet;
                break;
            case 200002:
                resId = R.drawable.filter_mint;
                break;
            case 200003:
                resId = R.drawable.filter_deliciou;
                break;
            case 200004:
                resId = R.drawable.filter_bw;
                break;
            case 200005:
                resId = R.drawable.filter_pixar;
                break;
            case 200006:
                resId = R.drawable.filter_sunrise;
                break;
            case 200007:
                resId = R.drawable.filter_sunset;
                break;
            case 200008:
                resId = R.drawable.filter_tender;
                break;
            case 200009:
                resId = R.drawable.filter_valencia;
                break;
            case 200010:
                resId = R.drawable.filter_walden;
                break;
            case 200011:
                resId = R.drawable.filter_warm;
                break;
            case 200012:
                resId = R.drawable.filter_delicate;
                break;
            case 200013:
                resId = R.drawable.filter_nostalgia;
                break;
            case 200014:
                resId = R.drawable.filter_romance;
                break;
            case 200015:
                resId = R.drawable.filter_nashville;
                break;
            case 200016:
                resId = R.drawable.filter_nevento;
                break;
            case 200017:
                resId = R.drawable.filter_cool;
                break;
            case 200018:
                resId = R.drawable.filter_inkwell;
                break;
            case 200019:
                resId = R.drawable.filter_antique;
                break;
            case 200020:
                resId = R.drawable.filter_calm;
                break;
            case 200021:
                resId = R.drawable.filter_brooklyn;
                break;
            case 200022:
                resId = R.drawable.filter_earlybird;
                break;
            case 200023:
                resId = R.drawable.filter_hefe;
                break;
            case 200024:
                resId = R.drawable.filter_xpro;
                break;
            case 200025:
                resId = R.drawable.filter_hudson;
                break;
            case 200026:
                resId = R.drawable.filter_red;
                break;
            case 200027:
                resId = R.drawable.filter_green;
                break;
            case 200028:
                resId = R.drawable.filter_blue;
                break;
            case 200029:
                resId = R.drawable.filter_yellow;
                break;
            case 200030:
                resId = R.drawable.filter_orange;
                break;
            case 200031:
                resId = R.drawable.filter_purple;
                break;
            case 200032:
                resId = R.drawable.filter_s101;
                break;
            case 200033:
                resId = R.drawable.filter_s102;
                break;
            case 200034:
                resId = R.drawable.filter_s103;
                break;
            case 200035:
                resId = R.drawable.filter_s104;
                break;
            case 200036:
                resId = R.drawable.filter_s105;
                break;
            case 200037:
                resId = R.drawable.filter_s106;
                break;
            case 200038:
                resId = R.drawable.filter_s107;
                break;
            case 200039:
                resId = R.drawable.filter_s108;
                break;
            // Art icons run art01-art14 for 200040-200053 and art15-art24 for 200060-200069,
            // following id order, unlike the art names.
            case 200040:
                resId = R.drawable.art01;
                break;
            case 200041:
                resId = R.drawable.art02;
                break;
            case 200042:
                resId = R.drawable.art03;
                break;
            case 200043:
                resId = R.drawable.art04;
                break;
            case 200044:
                resId = R.drawable.art05;
                break;
            case 200045:
                resId = R.drawable.art06;
                break;
            case 200046:
                resId = R.drawable.art07;
                break;
            case 200047:
                resId = R.drawable.art08;
                break;
            case 200048:
                resId = R.drawable.art09;
                break;
            case 200049:
                resId = R.drawable.art10;
                break;
            case 200050:
                resId = R.drawable.art11;
                break;
            case 200051:
                resId = R.drawable.art12;
                break;
            case 200052:
                resId = R.drawable.art13;
                break;
            case 200053:
                resId = R.drawable.art14;
                break;
            case 200055:
                resId = R.drawable.filter_silhouette;
                break;
            case 200057:
                resId = R.drawable.filter_flasheye;
                break;
            case 200058:
                resId = R.drawable.filter_quincy;
                break;
            case 200060:
                resId = R.drawable.art15;
                break;
            case 200061:
                resId = R.drawable.art16;
                break;
            case 200062:
                resId = R.drawable.art17;
                break;
            case 200063:
                resId = R.drawable.art18;
                break;
            case 200064:
                resId = R.drawable.art19;
                break;
            case 200065:
                resId = R.drawable.art20;
                break;
            case 200066:
                resId = R.drawable.art21;
                break;
            case 200067:
                resId = R.drawable.art22;
                break;
            case 200068:
                resId = R.drawable.art23;
                break;
            case 200069:
                resId = R.drawable.art24;
                break;
        }

        return resId;
    }

    public static String getFilterGroup(int filterType) {
        // Stays null for any id not listed, such as 200054. The labels here must match those in
        // getFilterNames, because getFilterGroups keys its map by them.
        String group = null;
        switch (filterType) {
            case 200000:
                group = "Original";
                break;
            case 200001:
            case 200005:
            case 200009:
                group = "Beauty";
                break;
            case 200002:
            case 200015:
            case 200016:
            case 200019:
                group = "Movie";
                break;
            case 200003:
            case 200008:
            case 200012:
            case 200013:
            case 200017:
            case 200022:
                group = "Retro";
                break;
            case 200004:
            case 200014:
            case 200018:
            case 200023:
            case 200024:
            case 200058:
                group = "Boost";
                break;
            case 200006:
            case 200007:
            case 200010:
            case 200011:
            case 200020:
            case 200021:
            case 200025:
                group = "Film";
                break;
            case 200032:
            case 200033:
            case 200034:
            case 200035:
            case 200036:
            case 200037:
            case 200038:
            case 200039:
                group = "Pencil";
                break;
            case 200026:
            case 200027:
            case 200028:
            case 200029:
            case 200030:
            case 200031:
            case 200055:
            case 200057:
                group = "Effect";
                break;
            case 200040:
            case 200041:
            case 200042:
            case 200043:
            case 200044:
            case 200045:
            case 200046:
            case 200047:
            case 200048:
            case 200049:
            case 200050:
            case 200051:
            case 200052:
            case 200053:
            case 200060:
            case 200061:
            case 200062:
            case 200063:
            case 200064:
            case 200065:
            case 200066:
            case 200067:
            case 200068:
            case 200069:
                group = "Art";
                break;
        }
        return group;
    }

    /**
     * The result is stored as the filter's type. It is 1 for the first block of ids, 2 for the art
     * ids and 0 for any other id.
     */
    public static int getFilterType(int filterType) {
        // Type 1 covers the whole run 200000-200039 plus 200055, 200057 and 200058. Ids 200054,
        // 200056, 200059 and 200070 stay at 0.
        int type = 0;
        switch (filterType) {
            case 200000:
            case 200001:
            case 200002:
            case 200003:
            case 200004:
            case 200005:
            case 200006:
            case 200007:
            case 200008:
            case 200009:
            case 200010:
            case 200011:
            case 200012:
            case 200013:
            case 200014:
            case 200015:
            case 200016:
            case 200017:
            case 200018:
            case 200019:
            case 200020:
            case 200021:
            case 200022:
            case 200023:
            case 200024:
            case 200025:
            case 200026:
            case 200027:
            case 200028:
            case 200029:
            case 200030:
            case 200031:
            case 200032:
            case 200033:
            case 200034:
            case 200035:
            case 200036:
            case 200037:
            case 200038:
            case 200039:
            case 200055:
            case 200057:
            case 200058:
                type = 1;
                break;
            // The type-2 ids are exactly the 24 ids that getArtFilters builds and that
            // getFilterGroup labels "Art".
            case 200040:
            case 200041:
            case 200042:
            case 200043:
            case 200044:
            case 200045:
            case 200046:
            case 200047:
            case 200048:
            case 200049:
            case 200050:
            case 200051:
            case 200052:
            case 200053:
            case 200060:
            case 200061:
            case 200062:
            case 200063:
            case 200064:
            case 200065:
            case 200066:
            case 200067:
            case 200068:
            case 200069:
                type = 2;
                break;
        }
        return type;
    }
}
