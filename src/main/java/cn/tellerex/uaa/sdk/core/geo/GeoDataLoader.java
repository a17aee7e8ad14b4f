/*
 * Keeps a province, city and district tree, with per-channel entries, in memory; the tree is
 * backed by a JSON file under the user's home directory and refreshed from a remote IGeoApi. Reads
 * go through getGeoTree, which falls back first to the local file and then to a remote sync when
 * no tree is held; the lookup methods scan that tree and store hits in Guava caches bounded by
 * size and age. A shared single-thread scheduler checks the remote side hourly and reloads the
 * local file every minute. A remote change is written to the file under a lock, then a
 * GeoChangedEvent makes listeners drop every cache before the new tree is installed, and
 * geoTreeJsonMd5 records which JSON content the in-memory tree came from.
 */
package cn.tellerex.uaa.sdk.core.geo;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.exception.CommonExceptions;
import cn.tellerex.common.utils.AssertUtils;
import cn.tellerex.common.utils.IOUtils;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.utils.io.ProcessLockFactory;
import cn.tellerex.common.utils.jvm.JvmRuntimeInfoFetcher;
import cn.tellerex.common.utils.network.UrlUtils;
import cn.tellerex.common.utils.security.MD5Utils;
import cn.tellerex.uaa.sdk.core.geo.event.GeoChangedEvent;
import cn.tellerex.uaa.sdk.vo.geo.GeoImmutableTreeVO;
import cn.tellerex.uaa.sdk.vo.geo.ProvinceChannelNodeRespVo;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.event.EventListener;

/**
 * 省市区数据加载
 *
 */
public final class GeoDataLoader implements DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(GeoDataLoader.class);

    /**
     * Tuning values read only in the constructor, so changing them affects only loaders built
     * afterwards. Each channel cache holds FREQUENT_CHANNEL_SIZE times its plain cache, e.g. 400 *
     * 2 = 800 city channel entries, and every entry expires CACHE_DURATION after it was written.
     */
    public static int CITY_CACHE_MAXIMUM_SIZE = 400;
    public static int DISTRICT_CACHE_MAXIMUM_SIZE = 4000;
    public static int PROVINCE_CACHE_MAXIMUM_SIZE = 30;
    public static int FREQUENT_CHANNEL_SIZE = 2;
    public static Duration CACHE_DURATION = Duration.of(1, ChronoUnit.HOURS);

    /**
     * Channel caches are keyed by (channel code, area id), so one area looked up under two channel
     * codes takes two entries.
     */
    private Cache<Pair<String, Long>, GeoImmutableTreeVO.GeoImmutableProvinceChannelVo> provinceChannelCache;
    private Cache<Pair<String, Long>, GeoImmutableTreeVO.GeoImmutableCityChannelVo> cityChannelCache;
    /**
     * District channel values are lists because one district can carry several entries with the
     * same channel code.
     */
    private Cache<Pair<String, Long>, List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo>> districtChannelCache;
    private Cache<Long, GeoImmutableTreeVO.GeoImmutableProvinceVo> provinceCache;
    private Cache<Long, GeoImmutableTreeVO.GeoImmutableCityVo> cityCache;
    private Cache<Long, GeoImmutableTreeVO.GeoImmutableDistrictVo> districtCache;
    private Cache<Long, List<GeoImmutableTreeVO.GeoImmutableCityVo>> cityListOfProvinceCache;
    private Cache<Long, List<GeoImmutableTreeVO.GeoImmutableDistrictVo>> districtListOfCityCache;

    /**
     * Set by every constructor, so getInstance returns the most recently built loader.
     */
    private static GeoDataLoader instance;

    /**
     * Static and shared by all instances; it is built by the first constructor that finds it null
     * and cleared again by destroy.
     */
    private static ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    /**
     * Monitor for the double-checked creation of the scheduler; as a string literal it is one
     * interned object for every instance.
     */
    private static final String GEO = "GEO";

    public static final String DEFAULT_DATA_DIRECTORY = "framework";
    public static final String DEFAULT_DATA_KEY = GEO;
    /**
     * The lock name is dataKey plus this suffix and the data file is dataKey plus JSON_SUFFIX,
     * e.g. GEO.lock and GEO.json for the default key.
     */
    private static final String LOCK_SUFFIX = ".lock";
    private static final String JSON_SUFFIX = ".json";

    private IGeoApi api;
    private String dataDirectory;
    private String dataKey;
    /**
     * Volatile so callers see a tree installed by the scheduler thread without taking the object
     * monitor; null means nothing is loaded yet or the caches were just cleared.
     */
    private volatile GeoImmutableTreeVO geoTree;
    /**
     * MD5 of the JSON the current tree was built from; it is compared with the file's digest so
     * unchanged content is not parsed again.
     */
    private String geoTreeJsonMd5;
    private ApplicationEventPublisher applicationEventPublisher;

    /**
     * The publisher is required because every sync publishes an event; api may be null, in which
     * case remote checks only log a warning. dataDirectory is resolved under the JVM user's home,
     * all caches are sized from the static values, and the instance registers itself and starts
     * the shared tasks, so a first remote check can run right after construction.
     */
    public GeoDataLoader(IGeoApi api, String dataDirectory, String dataKey, @NotNull ApplicationEventPublisher applicationEventPublisher) {
        AssertUtils.notNull(applicationEventPublisher, CommonExceptions.SERVER_ERROR, "ApplicationEventPublisher 不能为空");
        this.api = api;
        this.applicationEventPublisher = applicationEventPublisher;
        String homeDirectoryOfUser = JvmRuntimeInfoFetcher.getInfo().getHomeDirectoryOfUser();
        this.dataDirectory = UrlUtils.join(homeDirectoryOfUser, dataDirectory).intern();
        this.dataKey = dataKey.intern();
        provinceCache = CacheBuilder.newBuilder().maximumSize(PROVINCE_CACHE_MAXIMUM_SIZE).expireAfterWrite(CACHE_DURATION).build();
        provinceChannelCache = CacheBuilder.newBuilder().maximumSize(PROVINCE_CACHE_MAXIMUM_SIZE * FREQUENT_CHANNEL_SIZE).expireAfterWrite(CACHE_DURATION).build();
        cityCache = CacheBuilder.newBuilder().maximumSize(CITY_CACHE_MAXIMUM_SIZE).expireAfterWrite(CACHE_DURATION).build();
        cityChannelCache = CacheBuilder.newBuilder().maximumSize(CITY_CACHE_MAXIMUM_SIZE * FREQUENT_CHANNEL_SIZE).expireAfterWrite(CACHE_DURATION).build();
        districtCache = CacheBuilder.newBuilder().maximumSize(DISTRICT_CACHE_MAXIMUM_SIZE).expireAfterWrite(CACHE_DURATION).build();
        districtChannelCache = CacheBuilder.newBuilder().maximumSize(DISTRICT_CACHE_MAXIMUM_SIZE * FREQUENT_CHANNEL_SIZE).expireAfterWrite(CACHE_DURATION).build();
        cityListOfProvinceCache = CacheBuilder.newBuilder().maximumSize(1).expireAfterWrite(CACHE_DURATION).build();
        districtListOfCityCache = CacheBuilder.newBuilder().maximumSize(1).expireAfterWrite(CACHE_DURATION).build();
        instance = this;
        instance.startChangeCheckTask();
    }

    /**
     * Throws BusinessSilentException until some loader has been constructed.
     */
    public static GeoDataLoader getInstance() {
        if (instance == null) {
            throw new BusinessSilentException("请在应用启动成功之后再通过本方法调用获取实例");
        }
        return instance;
    }


    /**
     * Reads the volatile field into a local so one call works on a single tree even if a sync
     * replaces it meanwhile. When empty it tries the local file, then a remote sync, and returns
     * null if both leave nothing, e.g. no file exists and the api is not ready.
     */
    public GeoImmutableTreeVO getGeoTree() {
        GeoImmutableTreeVO tree = geoTree;
        if (tree == null) {
            loadGeoTreeFromLocalIfNecessary();
            tree = geoTree;
            if (tree == null) {
                checkRemoteChangesAndSync();
                tree = geoTree;
            }
        }
        return tree;
    }


    /**
     * Delegates to the current tree; the list is not cached separately because the tree already
     * holds it.
     */
    public List<GeoImmutableTreeVO.GeoImmutableProvinceVo> getProvinces() {
        return getGeoTree().getProvinces();
    }


    /**
     * Returns null for an unknown province. Only non-empty lists are cached, so a province with no
     * cities is looked up again on every call.
     */
    public List<GeoImmutableTreeVO.GeoImmutableCityVo> getCities(@NotNull Long provinceId) {
        List<GeoImmutableTreeVO.GeoImmutableCityVo> cities = cityListOfProvinceCache.getIfPresent(provinceId);
        if (cities == null) {
            GeoImmutableTreeVO.GeoImmutableProvinceVo provinceVo = getProvinces(provinceId);
            if (Objects.isNull(provinceVo)) {
                return null;
            }
            cities = provinceVo.getCities();
            if (CollectionUtils.isNotEmpty(cities)) {
                cityListOfProvinceCache.put(provinceId, cities);
            }
        }
        return cities;
    }

    
    /**
     * Resolves the city through the full getCity search; unlike getCities it caches any non-null
     * list, empty ones included.
     */
    @Nullable
    public List<GeoImmutableTreeVO.GeoImmutableDistrictVo> getDistricts(@NotNull Long cityId) {
        List<GeoImmutableTreeVO.GeoImmutableDistrictVo> districts = districtListOfCityCache.getIfPresent(cityId);
        if (districts != null) {
            return districts;
        }
        GeoImmutableTreeVO.GeoImmutableCityVo city = getCity(cityId, null, null);
        if (city == null) {
            return null;
        }
        districts = city.getDistricts();
        if (districts != null) {
            districtListOfCityCache.put(cityId, districts);
        }
        return districts;
    }

    
    /**
     * Scans the tree's provinces linearly on a cache miss; misses are not cached, so an unknown id
     * triggers a fresh scan each time.
     */
    @Nullable
    public GeoImmutableTreeVO.GeoImmutableProvinceVo getProvinces(@NotNull Long provinceId) {
        GeoImmutableTreeVO.GeoImmutableProvinceVo province = provinceCache.getIfPresent(provinceId);
        if (province == null) {
            for (GeoImmutableTreeVO.GeoImmutableProvinceVo provinceVo : getGeoTree().getProvinces()) {
                if (Objects.equals(provinceVo.getId(), provinceId)) {
                    provinceCache.put(provinceId, provinceVo);
                    return provinceVo;
                }
            }
            return null;
        }
        return province;
    }

    
    @Nullable
    public GeoImmutableTreeVO.GeoImmutableCityVo getCity(@NotNull Long cityId) {
        return getCity(cityId, null, null);
    }

    
    /**
     * The province id only narrows the first scan; if it is wrong, the city is still found by the
     * full scan in getCity.
     */
    @Nullable
    public GeoImmutableTreeVO.GeoImmutableCityVo getCityByCityIdAndProvinceId(@NotNull Long cityId, Long provinceId) {
        return getCity(cityId, null, provinceId);
    }

    
    /**
     * Searches in three steps: the city cache, then the given province or the one looked up from
     * provinceId, then every province in the tree. Example: cityId 3201 with provinceId 32 scans
     * only province 32's cities first and, on a miss there, falls back to all provinces. A
     * province object passed in takes precedence over provinceId.
     */
    public GeoImmutableTreeVO.GeoImmutableCityVo getCity(@NotNull Long cityId, GeoImmutableTreeVO.GeoImmutableProvinceVo province, Long provinceId) {
        GeoImmutableTreeVO.GeoImmutableCityVo city = cityCache.getIfPresent(cityId);
        if (city != null) {
            return city;
        }
        if (province == null && provinceId != null) {
            province = getProvinces(provinceId);
        }
        if (province != null) {
            for (GeoImmutableTreeVO.GeoImmutableCityVo cityOfProvince : province.getCities()) {
                if (Objects.equals(cityId, cityOfProvince.getId())) {
                    cityCache.put(cityId, cityOfProvince);
                    return cityOfProvince;
                }
            }
        }
        for (GeoImmutableTreeVO.GeoImmutableProvinceVo provinceOfGeoTree : getGeoTree().getProvinces()) {
            for (GeoImmutableTreeVO.GeoImmutableCityVo cityOfProvince : provinceOfGeoTree.getCities()) {
                if (Objects.equals(cityId, cityOfProvince.getId())) {
                    cityCache.put(cityId, cityOfProvince);
                    return cityOfProvince;
                }
            }
        }
        return null;
    }

    
    @Nullable
    public GeoImmutableTreeVO.GeoImmutableDistrictVo getDistrict(@NotNull Long districtId) {
        return getDistrict(districtId, null, null);
    }

    
    @Nullable
    public GeoImmutableTreeVO.GeoImmutableDistrictVo getDistrict(@NotNull Long districtId, Long cityId) {
        return getDistrict(districtId, null, cityId);
    }

    
    /**
     * Same three-step search as getCity: district cache, then the districts of the given or
     * looked-up city, then every district of every city. cityId is resolved with a full getCity
     * call, which may itself scan the whole tree.
     */
    @Nullable
    public GeoImmutableTreeVO.GeoImmutableDistrictVo getDistrict(@NotNull Long districtId, GeoImmutableTreeVO.GeoImmutableCityVo city, Long cityId) {
        GeoImmutableTreeVO.GeoImmutableDistrictVo district = districtCache.getIfPresent(districtId);
        if (district != null) {
            return district;
        }
        if (city == null && cityId != null) {
            city = getCity(cityId, null, null);
        }
        if (city != null) {
            List<GeoImmutableTreeVO.GeoImmutableDistrictVo> districts = city.getDistricts();
            if (CollectionUtils.isNotEmpty(districts)) {
                for (GeoImmutableTreeVO.GeoImmutableDistrictVo districtOfCity : districts) {
                    if (Objects.equals(districtOfCity.getId(), districtId)) {
                        districtCache.put(districtId, districtOfCity);
                        return districtOfCity;
                    }
                }
            }
        }

        // Full-tree fallback, reached when no city hint was given or the hinted city did not
        // contain the district.
        for (GeoImmutableTreeVO.GeoImmutableProvinceVo provinceVO : getProvinces()) {
            List<GeoImmutableTreeVO.GeoImmutableCityVo> cities = provinceVO.getCities();
            for (GeoImmutableTreeVO.GeoImmutableCityVo cityOfProvince : cities) {
                for (GeoImmutableTreeVO.GeoImmutableDistrictVo districtOfCity : cityOfProvince.getDistricts()) {
                    if (Objects.equals(districtOfCity.getId(), districtId)) {
                        districtCache.put(districtId, districtOfCity);
                        return districtOfCity;
                    }
                }
            }
        }
        return null;
    }

    
    /**
     * Returns null for a null province or when no channel entry has the given code; only hits are
     * cached, under (channelCode, provinceId), and the first matching entry wins.
     */
    @Nullable
    public GeoImmutableTreeVO.GeoImmutableProvinceChannelVo getChannelProvince(GeoImmutableTreeVO.GeoImmutableProvinceVo province, @NotNull String channelCode) {
        if (province == null) {
            return null;
        }
        Pair<String, Long> cacheKey = Pair.of(channelCode, province.getId());
        GeoImmutableTreeVO.GeoImmutableProvinceChannelVo channelOfProvince = provinceChannelCache.getIfPresent(cacheKey);
        if (channelOfProvince != null) {
            return channelOfProvince;
        }

        List<GeoImmutableTreeVO.GeoImmutableProvinceChannelVo> channels = province.getChannelProvinces();
        if (CollectionUtils.isNotEmpty(channels)) {
            for (GeoImmutableTreeVO.GeoImmutableProvinceChannelVo channel : channels) {
                if (channel.getChannelCode().equals(channelCode)) {
                    provinceChannelCache.put(cacheKey, channel);
                    return channel;
                }
            }
        }
        return null;
    }

    
    /**
     * Same as getChannelProvince for a city: the first entry whose code matches is returned and
     * cached, and misses return null without caching.
     */
    @Nullable
    public GeoImmutableTreeVO.GeoImmutableCityChannelVo getChannelCity(GeoImmutableTreeVO.GeoImmutableCityVo city, @NotNull String channelCode) {
        if (city == null) {
            return null;
        }
        Pair<String, Long> cacheKey = Pair.of(channelCode, city.getId());
        GeoImmutableTreeVO.GeoImmutableCityChannelVo channelOfCity = cityChannelCache.getIfPresent(cacheKey);
        if (channelOfCity != null) {
            return channelOfCity;
        }

        List<GeoImmutableTreeVO.GeoImmutableCityChannelVo> channels = city.getChannelCities();
        if (CollectionUtils.isNotEmpty(channels)) {
            for (GeoImmutableTreeVO.GeoImmutableCityChannelVo channel : channels) {
                if (Objects.equals(channel.getChannelCode(), channelCode)) {
                    cityChannelCache.put(cacheKey, channel);
                    return channel;
                }
            }
        }
        return null;
    }

    
    /**
     * Groups the district's entries by channel code, dropping blank codes, and returns every entry
     * for the requested code. Example: codes A, B, A and blank give {A: [first, third], B:
     * [second]}, so asking for A returns two entries and asking for a blank code returns null.
     */
    @Nullable
    public List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo> getChannelDistrict(GeoImmutableTreeVO.GeoImmutableDistrictVo district, @NotNull String channelCode) {
        if (district == null) {
            return null;
        }
        Pair<String, Long> cacheKey = Pair.of(channelCode, district.getId());
        List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo> channelOfDistrict = districtChannelCache.getIfPresent(cacheKey);
        if (channelOfDistrict != null) {
            return channelOfDistrict;
        }

        List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo> channels = district.getChannelDistricts();
        if (CollectionUtils.isNotEmpty(channels)) {
            Map<String, List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo>> channelsByCode = channels.stream()
                    .filter(e -> StringUtils.isNotBlank(e.getChannelCode()))
                    .collect(Collectors.groupingBy(GeoImmutableTreeVO.GeoImmutableDistrictChannelVo::getChannelCode));
            channelOfDistrict = channelsByCode.get(channelCode);
            if (CollectionUtils.isNotEmpty(channelOfDistrict)) {
                districtChannelCache.put(cacheKey, channelOfDistrict);
                return channelOfDistrict;
            }
        }
        return null;
    }

    /**
     * 更新本地缓存并将地理信息同步到本地文件中
     *
     * @param geoTree 最新的数据
     */
    protected void updateGeoTreeAndSyncToLocalFile(List<ProvinceChannelNodeRespVo> geoTree) {
        if (log.isInfoEnabled()) {
            log.info("Attempt to sync geo tree to local file.");
        }
        // An empty or null remote tree leaves the file, memory and caches unchanged and publishes
        // no event.
        if (CollectionUtils.isEmpty(geoTree)) {
            if (log.isInfoEnabled()) {
                log.info("Geo tree is empty, cancel sync.");
            }
            return;
        }
        // Serialized once so the file content and the MD5 stored at the end come from the same
        // string.
        String geoTreeJson = JsonUtils.obj2Json(geoTree);
        // The try-with-resources closes the lock when the block ends. If lock() returns false the
        // file is left as it is, but the memory update below still runs.
        try (ProcessLockFactory.Lock lock = ProcessLockFactory.getLock(dataDirectory, dataKey + GeoDataLoader.LOCK_SUFFIX)) {
            if (lock.lock()) {
                File targetFile = getGeoTreeJsonFile();
                // File.createTempFile places the file in the JVM's default temporary directory,
                // with dataDirectory as prefix and dataKey as suffix. The full content is written
                // there first, so the data file is only replaced by the move.
                File tempFile = File.createTempFile(dataDirectory, dataKey);
                if (log.isDebugEnabled()) {
                    log.debug("Attempt to write geo tree to temp file:'{}'", tempFile.getPath());
                }
                try (FileOutputStream destinationOutputStream = new FileOutputStream(tempFile)) {
                    IOUtils.write(geoTreeJson.getBytes(StandardCharsets.UTF_8), destinationOutputStream);
                    // The target's parent directory is created before the move, because the move
                    // fails when that directory is absent.
                    File parentFile = targetFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                }
                // REPLACE_EXISTING lets the move overwrite the previous data file.
                Path targetPath = Files.move(tempFile.toPath(), targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (Files.exists(targetPath)) {
                    if (log.isInfoEnabled()) {
                        log.info("Write geo tree to local file:{} success.", targetFile.getPath());
                    }
                } else {
                    if (log.isInfoEnabled()) {
                        log.info("Write geo tree to local failed due to rename file from {} to {} failure.", tempFile.getPath(), targetFile.getPath());
                    }
                }
            } else {
                if (log.isInfoEnabled()) {
                    log.info("Get geo tree file write lock failed.");
                }
            }
        } catch (Exception e) {
            if (log.isWarnEnabled()) {
                log.warn("Sync geo tree to local file failed.", e);
            }
        }

        if (log.isInfoEnabled()) {
            log.info("Publish GeoChangedEvent.");
        }
        // Reached even when the lock was not obtained or the write failed.
        applicationEventPublisher.publishEvent(new GeoChangedEvent(this));
        // 事件会清理本地所有缓存(含自身的监听), 之后再放入最新的数据
        this.geoTree = new GeoImmutableTreeVO(geoTree);
        // Since this digest matches the JSON just written, the minute task's local reload finds
        // equal digests and does not parse the file again.
        this.geoTreeJsonMd5 = MD5Utils.instance().digest(geoTreeJson);
    }

    /**
     * Runs for every GeoChangedEvent in the application context, including those this loader
     * publishes; it clears memory only and leaves the file alone.
     */
    @EventListener(GeoChangedEvent.class)
    public void subscribeGeoChangedEvent() {
        if (log.isInfoEnabled()) {
            log.info("Received GeoChangedEvent, reload getGeoImmutableTree.");
        }
        cleanCache();
    }

    /**
     * 清理本地所有缓存
     */
    protected void cleanCache() {
        // After this, getGeoTree rebuilds the tree from the local file on its next call, and the
        // minute task does so as well because both fields are null.
        this.geoTree = null;
        this.geoTreeJsonMd5 = null;
        this.provinceCache.invalidateAll();
        this.provinceChannelCache.invalidateAll();
        this.cityCache.invalidateAll();
        this.cityChannelCache.invalidateAll();
        this.districtCache.invalidateAll();
        this.districtChannelCache.invalidateAll();
        this.cityListOfProvinceCache.invalidateAll();
        this.districtListOfCityCache.invalidateAll();
    }

    /**
     * Deletes only the data file and ignores the boolean result, so a missing file is not an
     * error; memory and caches are untouched.
     */
    protected void clearLocalFile() {
        getGeoTreeJsonFile().delete();
    }

    /**
     * Returns null when the file does not exist or reading it throws IOException; content is
     * decoded as UTF-8, the same charset used when writing.
     */
    private String getGeoTreeJsonFromLocalFile() {
        String geoTreeJsonLocalPath = null;
        try {
            File geoTreeJsonFile = getGeoTreeJsonFile();
            geoTreeJsonLocalPath = geoTreeJsonFile.getPath();
            if (!geoTreeJsonFile.exists()) {
                return null;
            }
            byte[] bytes = IOUtils.getBytes(new FileInputStream(geoTreeJsonFile));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            if (log.isInfoEnabled()) {
                log.info("Read json from {} failed.", geoTreeJsonLocalPath, e);
            }
            return null;
        }
    }

    /**
     * The path joins dataDirectory and dataKey, then appends the JSON suffix.
     */
    private File getGeoTreeJsonFile() {
        return new File(UrlUtils.join(dataDirectory, dataKey) + JSON_SUFFIX);
    }

    /**
     * 检查远程地理数据是否更改, 如果有就同步到本地并更新内存缓存
     */
    public synchronized void checkRemoteChangesAndSync() {
        // The method is synchronized on this loader, as is loadGeoTreeFromLocalIfNecessary, so a
        // remote sync and a local reload never overlap on one instance. Every failure is caught
        // and logged, so getGeoTree and the hourly task never receive an exception from here.
        try {
            if (api == null) {
                if (log.isWarnEnabled()) {
                    log.warn("Missing geo api.");
                }
                return;
            }
            // When the api reports it is not ready, the check is skipped without touching the file
            // or memory.
            if (!api.isReady()) {
                if (log.isInfoEnabled()) {
                    log.info("Geo api:{} is not ready, skip geo tree change check.", api);
                }
                return;
            }
            String geoTreeJsonFromLocalFile = getGeoTreeJsonFromLocalFile();
            // With no readable local file the full tree is fetched without asking the server
            // whether anything changed.
            boolean needUpdate = geoTreeJsonFromLocalFile == null;
            if (!needUpdate) {
                String localGeoTreeMd5 = MD5Utils.instance().digest(geoTreeJsonFromLocalFile);
                if (log.isInfoEnabled()) {
                    log.info("Attempt to check geo tree changes between local and server.");
                }
                // The server compares against the digest of the file's content, not of the
                // in-memory tree.
                needUpdate = api.isGeoChanged(localGeoTreeMd5);
            }
            if (needUpdate) {
                if (log.isInfoEnabled()) {
                    log.info("Attempt to sync geo tree from server to local.");
                }
                List<ProvinceChannelNodeRespVo> geoTree = api.getGeoTree();
                updateGeoTreeAndSyncToLocalFile(geoTree);
                if (log.isInfoEnabled()) {
                    log.info("Sync geo tree from server to local finished.");
                }
            } else {
                if (log.isInfoEnabled()) {
                    log.info("Geo tree not changed, cancel geo sync.");
                }
            }
        } catch (Exception e) {
            if (log.isWarnEnabled()) {
                log.warn("Geo change check failed.", e);
            }
        }
    }

    /**
     * Parses the file again only when no tree is held or the file's MD5 differs from
     * geoTreeJsonMd5, e.g. after cleanCache nulled both fields or after the file was rewritten. A
     * missing, blank or unreadable file leaves the current tree in place.
     */
    private synchronized void loadGeoTreeFromLocalIfNecessary() {
        try {
            if (log.isInfoEnabled()) {
                log.info("Attempt read geo tree from local file.");
            }
            String geoTreeJson = getGeoTreeJsonFromLocalFile();
            if (StringUtils.isNotBlank(geoTreeJson)) {
                String geoJsonMd5DigestOfLocalFile = MD5Utils.instance().digest(geoTreeJson);
                if (this.geoTree == null || !Objects.equals(this.geoTreeJsonMd5, geoJsonMd5DigestOfLocalFile)) {
                    // Parses into a list of ProvinceChannelNodeRespVo, the same shape the remote
                    // api returns, before wrapping it as an immutable tree.
                    List<ProvinceChannelNodeRespVo> geoTree = JsonUtils.json2Obj(geoTreeJson, List.class, ProvinceChannelNodeRespVo.class);
                    this.geoTree = new GeoImmutableTreeVO(geoTree);
                    this.geoTreeJsonMd5 = geoJsonMd5DigestOfLocalFile;
                }
            }

        } catch (Exception e) {
            if (log.isInfoEnabled()) {
                log.info("Read geo tree from local file failed.", e);
            }
        }
    }

    /**
     * Double-checked on the static field, so only the loader that first finds no executor
     * schedules tasks, and those tasks call back into that loader rather than later instances. One
     * thread runs both jobs: a remote check at once and then hourly, and a local reload at once
     * and then every minute.
     */
    private void startChangeCheckTask() {
        if (scheduledThreadPoolExecutor == null) {
            synchronized (GEO) {
                if (scheduledThreadPoolExecutor == null) {
                    log.info("Build geo change check timer.");
                    ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("UAA-GEO-CHANGE-CHECKER-%d").build();
                    scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
                    scheduledThreadPoolExecutor.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // Exceptions are caught inside the task because a
                            // ScheduledThreadPoolExecutor stops rescheduling a periodic task after
                            // it throws.
                            try {
                                GeoDataLoader.this.checkRemoteChangesAndSync();
                            } catch (Exception e) {
                            }
                        }
                    }, 0, 1, TimeUnit.HOURS);
                    scheduledThreadPoolExecutor.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                GeoDataLoader.this.loadGeoTreeFromLocalIfNecessary();
                            } catch (Exception e) {
                            }
                        }
                    }, 0, 1, TimeUnit.MINUTES);
                }
            }
        }
    }

    /**
     * shutdownNow stops both periodic tasks; resetting the static field lets a loader constructed
     * afterwards build a fresh executor.
     */
    @Override
    public void destroy() throws Exception {
        if (GeoDataLoader.scheduledThreadPoolExecutor != null) {
            GeoDataLoader.scheduledThreadPoolExecutor.shutdownNow();
            GeoDataLoader.scheduledThreadPoolExecutor = null;
        }
    }

}
