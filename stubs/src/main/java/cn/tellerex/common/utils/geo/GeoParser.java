// Stand-in for the maker's cn.tellerex.common utilities (not to be had): parses an address into province, city and district.
package cn.tellerex.common.utils.geo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Value;

/**
 * Finds in an address the province, then a city of that province, then a district of that city, each by its name,
 * its {@code nameForMatch} (a former or other name) or either of them without its suffix ("四川" for "四川省").
 * The earliest match in the address wins, then the longest. A level found without its parent level gives the parent
 * through {@code parentId}.
 */
public class GeoParser {

    private static final String[] SUFFIXES = {"特别行政区", "地区", "省", "市", "盟", "区", "县"};

    private final List<IdAndNameAndParentId> provinces;
    private final List<IdAndNameAndParentId> cities;
    private final List<IdAndNameAndParentId> districts;
    private final Map<String, IdAndNameAndParentId> provinceById;
    private final Map<String, IdAndNameAndParentId> cityById;

    @Builder
    private GeoParser(Collection<IdAndNameAndParentId> provinces, Collection<IdAndNameAndParentId> cities, Collection<IdAndNameAndParentId> districts) {
        this.provinces = sorted(provinces);
        this.cities = sorted(cities);
        this.districts = sorted(districts);
        this.provinceById = byId(this.provinces);
        this.cityById = byId(this.cities);
    }

    /**
     * @param address the address, e.g. "四川省成都市高新区天府大道"
     * @return what was found; levels not found are null
     */
    public GeoParseResult parse(String address) {
        if (address == null || address.isEmpty()) {
            return new GeoParseResult(null, null, null);
        }
        Match province = find(address, 0, provinces);
        int from = province == null ? 0 : province.end;
        Match city = find(address, from, province == null ? cities : childrenOf(cities, Collections.singleton(province.area.getId())));
        if (city != null) {
            from = city.end;
        }
        List<IdAndNameAndParentId> districtCandidates = districts;
        if (city != null) {
            districtCandidates = childrenOf(districts, Collections.singleton(city.area.getId()));
        } else if (province != null) {
            Set<String> cityIds = childrenOf(cities, Collections.singleton(province.area.getId())).stream()
                    .map(IdAndNameAndParentId::getId).collect(Collectors.toSet());
            districtCandidates = childrenOf(districts, cityIds);
        }
        Match district = find(address, from, districtCandidates);

        IdAndNameAndParentId districtArea = district == null ? null : district.area;
        IdAndNameAndParentId cityArea = city != null ? city.area : districtArea == null ? null : cityById.get(districtArea.getParentId());
        IdAndNameAndParentId provinceArea = province != null ? province.area : cityArea == null ? null : provinceById.get(cityArea.getParentId());
        return new GeoParseResult(provinceArea, cityArea, districtArea);
    }

    /** the earliest, then longest, match of a candidate in address from index from */
    private static Match find(String address, int from, List<IdAndNameAndParentId> candidates) {
        Match best = null;
        for (IdAndNameAndParentId candidate : candidates) {
            String matchName = candidate.getNameForMatch() != null ? candidate.getNameForMatch() : candidate.getName();
            if (matchName == null || matchName.isEmpty()) {
                continue;
            }
            for (String key : new String[]{matchName, shortName(matchName)}) {
                int index = address.indexOf(key, from);
                if (index >= 0 && (best == null || index < best.start || (index == best.start && index + key.length() > best.end))) {
                    best = new Match(candidate, index, index + key.length());
                }
            }
        }
        return best;
    }

    /** the name without its suffix, or the name when nothing sensible is left */
    static String shortName(String name) {
        if (name.contains("自治")) {
            // 广西壮族自治区, 凉山彝族自治州, 峨边彝族自治县: the place name comes first
            return name.length() > 2 ? name.substring(0, 2) : name;
        }
        for (String suffix : SUFFIXES) {
            if (name.endsWith(suffix) && name.length() - suffix.length() >= 2) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }

    private static List<IdAndNameAndParentId> childrenOf(List<IdAndNameAndParentId> areas, Set<String> parentIds) {
        return areas.stream().filter(area -> parentIds.contains(area.getParentId())).collect(Collectors.toList());
    }

    /** sorted by id, entries without nameForMatch first, so that ties resolve the same way every time */
    private static List<IdAndNameAndParentId> sorted(Collection<IdAndNameAndParentId> areas) {
        List<IdAndNameAndParentId> list = new ArrayList<>(areas == null ? Collections.emptyList() : areas);
        list.sort(Comparator.comparing(IdAndNameAndParentId::getId, Comparator.nullsLast(Comparator.naturalOrder()))
                .thenComparing(IdAndNameAndParentId::getNameForMatch, Comparator.nullsFirst(Comparator.naturalOrder())));
        return list;
    }

    private static Map<String, IdAndNameAndParentId> byId(List<IdAndNameAndParentId> areas) {
        Map<String, IdAndNameAndParentId> map = new HashMap<>();
        for (IdAndNameAndParentId area : areas) {
            map.putIfAbsent(area.getId(), area);
        }
        return map;
    }

    @AllArgsConstructor
    private static class Match {
        private final IdAndNameAndParentId area;
        private final int start;
        private final int end;
    }

    /**
     * An area: its id, name, the name to match when it is not the name (e.g. a former name), and the id of its parent.
     */
    @Value
    @Builder
    public static class IdAndNameAndParentId {
        String id;
        String name;
        String nameForMatch;
        String parentId;
    }

    /**
     * Result of {@link #parse}: the areas found, null where none.
     */
    @Getter
    @AllArgsConstructor
    public static class GeoParseResult {
        private final IdAndNameAndParentId province;
        private final IdAndNameAndParentId city;
        private final IdAndNameAndParentId district;
    }
}
