/*
 * Caches organisation data fetched through a delegate IOrgApi and serves the same interface from
 * memory: full org trees per dimension code, a post map, a post-type map, and two Guava loading
 * caches for employee post info and post-type groups. Most lookups read the cache first and call
 * the delegate only on a miss. A single static scheduled thread, started once the delegate reports
 * ready, polls the delegate every minute with MD5 digests of the cached data and reloads whatever
 * it reports as changed. getInstance publishes a static singleton only when the delegate is ready,
 * and destroy stops the shared timer.
 */
package cn.tellerex.uaa.sdk.core.impl.dataloader;

import cn.tellerex.common.exception.CommonExceptions;
import cn.tellerex.common.utils.AssertUtils;
import cn.tellerex.common.utils.SpringContextUtils;
import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.uaa.constants.OrgConstants;
import cn.tellerex.uaa.sdk.core.IOrgApi;
import cn.tellerex.uaa.sdk.vo.employee.EmployeePageReqVO;
import cn.tellerex.uaa.sdk.vo.employee.EmployeeVO;
import cn.tellerex.uaa.sdk.vo.org.EmployeeOrgPostInfo;
import cn.tellerex.uaa.sdk.vo.org.OrgNodeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostInfoQueryReqVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostTypeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostVO;
import cn.tellerex.uaa.sdk.vo.org.PostMap;
import cn.tellerex.uaa.sdk.vo.org.post.PostTypeMap;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;

/**
 * 组织架构数据加载器。
 */
public final class OrgDataLoader implements IOrgApi, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(OrgDataLoader.class);

    /**
     * Published singleton; stays null until an instance is built whose delegate is ready, so
     * getInstance keeps retrying construction until then.
     */
    private static OrgDataLoader instance;

    /**
     * Static and shared by every instance; only the first ready instance creates it, and its task
     * runs that instance's checks.
     */
    private static ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    private IOrgApi iOrgApi;

    /**
     * Root org tree per dimension code, each already initialised with init(null); an entry is
     * replaced wholesale by reloadOrgInfo when the timer sees a change.
     */
    private ConcurrentHashMap<String, OrgNodeVO> dimensionCodeToOrgNode = new ConcurrentHashMap<>();

    /**
     * The post and post-type maps are replaced, not merged, when the timer detects a change;
     * lookups fill them one uid at a time in between.
     */
    private PostMap postUidToOrgPost = new PostMap();

    private PostTypeMap postTypeMap = new PostTypeMap();

    /**
     * 人员与职位信息缓存
     */
    private final LoadingCache<OrgPostInfoQueryReqVO, EmployeeOrgPostInfo> employeeOrgPostInfoCache;

    /**
     * 岗位类型组和岗位类型关系缓存
     */
    private final LoadingCache<String, Set<String>> postTypeGroupToPostTypeSetCache;

    /**
     * 组织锁
     */
    public static final String ORG_LOCK = "ORG";

    public OrgDataLoader(IOrgApi orgApi) {
        this.iOrgApi = orgApi;
        CacheLoader<OrgPostInfoQueryReqVO, EmployeeOrgPostInfo> cacheLoader = new CacheLoader<OrgPostInfoQueryReqVO, EmployeeOrgPostInfo>() {
            @Override
            public EmployeeOrgPostInfo load( OrgPostInfoQueryReqVO key) {
                return OrgDataLoader.this.iOrgApi.getEmployeeOrgInfo(key.getDimensionCode(), key.getJobNumber());
            }
        };
        // Employee post info lives for one hour after loading, at most 200 keys are kept, and the
        // whole cache is also cleared when the post map is reloaded.
        employeeOrgPostInfoCache = CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.HOURS).maximumSize(200).build(cacheLoader);
        // Group-to-post-type sets expire one minute after loading and have no change check of
        // their own, so that expiry bounds how stale they get.
        postTypeGroupToPostTypeSetCache = CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.MINUTES).maximumSize(200).build(new CacheLoader<String, Set<String>>() {
            @Override
            public Set<String> load(String postTypeGroupCode) throws Exception {
                return OrgDataLoader.this.iOrgApi.getPostTypeUidsByPostTypeGroupCode(postTypeGroupCode);
            }
        });
        // Only a ready delegate makes this instance the singleton; a later constructor call with a
        // ready delegate overwrites it.
        if (isReady()) {
            OrgDataLoader.instance = this;
        }
        // Returns at once if the timer already exists or the delegate is not ready.
        startOrgChangeCheckTask();
    }

    /**
     * Double-checked lazy creation under ORG_LOCK, using the IOrgApi bean from the Spring context
     * after asserting it is non-null; returns null while that bean is not ready.
     */
    public static OrgDataLoader getInstance() {
        if (OrgDataLoader.instance == null) {
            synchronized (ORG_LOCK) {
                if (OrgDataLoader.instance == null) {
                    IOrgApi orgApi = SpringContextUtils.getBean(IOrgApi.class);
                    AssertUtils.notNull(orgApi, CommonExceptions.SERVER_ERROR, "未到到可用的Bean:" + IOrgApi.class);
                    OrgDataLoader instance = new OrgDataLoader(orgApi);
                    // Repeats the constructor's attempt; once the timer exists it returns without
                    // scheduling again.
                    instance.startOrgChangeCheckTask();
                    if (instance.isReady()) {
                        OrgDataLoader.instance = instance;
                    }
                }
            }
        }
        return OrgDataLoader.instance;
    }

    @Override
    public String getDimensionCode() {
        return iOrgApi == null ? OrgConstants.DEFAULT_DIMENSION_CODE : iOrgApi.getDimensionCode();
    }

    /**
     * Looks up the uid within the tree of this loader's own dimension code, matching the root
     * first and then searching its sub-orgs.
     */
    @Override
    public OrgNodeVO getOrgNodeByUid(String uid) {
        OrgNodeVO fullTree = getFullOrgNode(getDimensionCode());
        return Objects.equals(fullTree.getUid(), uid) ? fullTree : fullTree.getSubOrgByUid(uid);
    }

    @Override
    public OrgNodeVO getFullOrgNode(String dimensionCode) {
        OrgNodeVO rootOrgNode = dimensionCodeToOrgNode.get(dimensionCode);
        if (rootOrgNode == null) {
            synchronized (ORG_LOCK) {
                // computeIfAbsent loads each key at most once; a null tree from the delegate
                // stores no mapping, so the next call tries again.
                rootOrgNode = dimensionCodeToOrgNode.computeIfAbsent(dimensionCode, c -> {
                    OrgNodeVO loaded = iOrgApi.getFullOrgNode(c);
                    if (loaded != null) {
                        loaded.init(null);
                    }
                    return loaded;
                });
            }
        }
        return rootOrgNode;
    }

    /**
     * Returns null when no tree could be loaded for the dimension; otherwise the root is matched
     * by code before the sub-orgs are searched.
     */
    @Override
    public OrgNodeVO getOrgNodeByCode(String dimensionCode,String code) {
        OrgNodeVO fullOrgNode = getFullOrgNode(dimensionCode);
        if(fullOrgNode != null){
            return Objects.equals(fullOrgNode.getCode(), code) ? fullOrgNode : fullOrgNode.getSubOrgByCode(code);
        }
        return null;
    }

    @Override
    public OrgNodeVO getOrgNodeByErpCode(String dimensionCode, String erpCode) {
        OrgNodeVO fullOrgNode = getFullOrgNode(dimensionCode);
        if(fullOrgNode != null){
            return Objects.equals(fullOrgNode.getErpCode(), erpCode) ? fullOrgNode : fullOrgNode.getSubOrgByErpCode(erpCode);
        }
        return null;
    }

    @Override
    public Boolean isOrgUnitChanged(String dimensionCode, String orgMd5) {
        return iOrgApi.isOrgUnitChanged(dimensionCode, orgMd5);
    }

    @Override
    public PostMap getPostMap(String dimensionCode) {
        if (postUidToOrgPost == null) {
            postUidToOrgPost = iOrgApi.getPostMap(dimensionCode);
        }
        return postUidToOrgPost;
    }

    @Override
    public PostTypeMap getPostTypeMap(String dimensionCode) {
        if (postTypeMap == null) {
            postTypeMap = iOrgApi.getPostTypeMap(dimensionCode);
        }
        return postTypeMap;
    }

    @Override
    public Boolean isOrgPostTypeChanged(String dimensionCode, String md5) {
        return iOrgApi.isOrgPostTypeChanged(dimensionCode, md5);
    }

    @Override
    public Boolean isOrgPostChanged(String dimensionCode, String orgMd5) {
        return iOrgApi.isOrgPostChanged(dimensionCode, orgMd5);
    }

    /**
     * Misses are fetched from the delegate and cached under the uid; under Map rules a null result
     * is not stored, so an unknown uid is queried on every call.
     */
    @Override
    @Nullable
    public OrgPostVO getPostByUid(String dimensionCode, String uid) {
        OrgPostVO orgPostVO = getPostMap(dimensionCode).computeIfAbsent(uid, c -> iOrgApi.getPostByUid(dimensionCode, c));
        bindOrgNodeToOrgPost(orgPostVO);
        return orgPostVO;
    }

    /**
     * Reads the cached post first and only on a miss fetches for this loader's dimension; the
     * second bind does nothing when the fallback already bound a node.
     */
    @Nullable
    public OrgPostVO getPostByUid(String uid) {
        OrgPostVO postVO = getPostMap(OrgConstants.DEFAULT_DIMENSION_CODE).get(uid);
        if (postVO == null) {
            postVO = getPostByUid(getDimensionCode(), uid);
        }
        bindOrgNodeToOrgPost(postVO);
        return postVO;
    }

    /**
     * Fills the post's org node lazily from the current tree, only when the post names an org unit
     * and has no node bound yet.
     */
    private void bindOrgNodeToOrgPost(OrgPostVO postVO) {
        if (postVO != null && postVO.getOrgUnitUid() != null && postVO.getOrgNode() == null) {
            postVO.setOrgNode(getOrgNodeByUid(postVO.getOrgUnitUid()));
        }
    }

    /**
     * Keyed by dimension code plus job number; checked failures from the delegate are logged at
     * debug level and turned into a null result.
     */
    @Override
    public EmployeeOrgPostInfo getEmployeeOrgInfo(String dimensionCode, String jobNumber) {
        try {
            return employeeOrgPostInfoCache.get(OrgPostInfoQueryReqVO.of(dimensionCode, jobNumber));
        } catch (ExecutionException e) {
            if (log.isDebugEnabled()) {
                log.debug("Load employee org info failed.", e);
            }
        }
        return null;

    }

    @Override
    public SpringPageVO<EmployeeVO> getEmployeeByQuery(@NotNull EmployeePageReqVO reqVO){
        return iOrgApi.getEmployeeByQuery(reqVO);
    }

    @Override
    public OrgPostTypeVO getPostTypeByUid(String dimensionCode, String postTypeUid) {
        return getPostTypeMap(dimensionCode).computeIfAbsent(postTypeUid, c -> iOrgApi.getPostTypeByUid(dimensionCode, c));
    }

    /**
     * Never returns null: a failed load yields an empty set, which is not cached, so the group is
     * retried on the next call.
     */
    @Override
    @Nonnull
    public Set<String> getPostTypeUidsByPostTypeGroupCode(String postTypeGroupCode) {
        try {
            return postTypeGroupToPostTypeSetCache.get(postTypeGroupCode);
        } catch (ExecutionException e) {
        }
        return Collections.emptySet();
    }

    @Nullable
    public OrgPostTypeVO getPostTypeByUid(@NotNull String uid) {
        OrgPostTypeVO orgPostTypeVO = getPostTypeMap(OrgConstants.DEFAULT_DIMENSION_CODE).get(uid);
        if (orgPostTypeVO == null) {
            orgPostTypeVO = getPostTypeByUid(getDimensionCode(), uid);
        }
        return orgPostTypeVO;
    }

    /**
     * Refetches one dimension's tree and rebinds every cached post to a node in the new tree,
     * because posts bound earlier still point at nodes of the old one. Nodes are looked up in this
     * loader's own dimension tree, whatever dimension was reloaded.
     */
    private OrgNodeVO reloadOrgInfo(String dimensionCode) {
        OrgNodeVO rootOrgNode = iOrgApi.getFullOrgNode(dimensionCode);
        rootOrgNode.init(null);
        dimensionCodeToOrgNode.put(dimensionCode, rootOrgNode);
        for (OrgPostVO orgPostVO : postUidToOrgPost.values()) {
            if (orgPostVO != null) {
                orgPostVO.setOrgNode(getOrgNodeByUid(orgPostVO.getOrgUnitUid()));
            }
        }
        return rootOrgNode;
    }

    /**
     * Run by the timer: each cached tree, the post map and the post-type map are compared by MD5
     * with the delegate and replaced when reported changed. Each step has its own try block, so
     * one failing call does not skip the rest.
     */
    private void checkOrgNodeChanges() {
        if (!isReady()) {
            return;
        }
        if (log.isTraceEnabled()) {
            log.trace("Try to check org changes for:{}", dimensionCodeToOrgNode.entrySet());
        }
        for (Map.Entry<String, OrgNodeVO> dimensionCodeWithOrgNode : dimensionCodeToOrgNode.entrySet()) {
            String dimensionCode = dimensionCodeWithOrgNode.getKey();
            try {
                if (iOrgApi.isOrgUnitChanged(dimensionCode, dimensionCodeWithOrgNode.getValue().toMd5())) {
                    reloadOrgInfo(dimensionCode);
                }
            } catch (Exception e) {
                if (log.isDebugEnabled()) {
                    log.debug("Sync org unit failed.", e);
                }
            }
        }
        // An empty post map is never checked, so the timer only refreshes posts after some lookup
        // has cached one; the post-type map below follows the same rule.
        if (MapUtils.isNotEmpty(postUidToOrgPost)) {
            try {
                if (iOrgApi.isOrgPostChanged(getDimensionCode(), postUidToOrgPost.toMd5())) {
                    postUidToOrgPost = iOrgApi.getPostMap(getDimensionCode());
                    // Employee post info is cleared after the post map changes so it is loaded
                    // again from the delegate.
                    if (employeeOrgPostInfoCache != null) {
                        employeeOrgPostInfoCache.invalidateAll();
                    }
                }
            } catch (Exception e) {
                if (log.isDebugEnabled()) {
                    log.debug("Sync org post failed.", e);
                }
            }
        }
        if (MapUtils.isNotEmpty(postTypeMap)) {
            try {
                if (iOrgApi.isOrgPostTypeChanged(getDimensionCode(), postTypeMap.toMd5())) {
                    postTypeMap = iOrgApi.getPostTypeMap(getDimensionCode());
                }
            } catch (Exception e) {
                if (log.isDebugEnabled()) {
                    log.debug("Sync org post type failed.", e);
                }
            }
        }
    }

    /**
     * 启动组织架构变动检测任务
     */
    private void startOrgChangeCheckTask() {
        if (scheduledThreadPoolExecutor == null) {
            synchronized (ORG_LOCK) {
                if (scheduledThreadPoolExecutor == null && iOrgApi != null && iOrgApi.isReady()) {
                    log.info("Build org change check timer.");
                    ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("UAA-ORG-CHANGE-CHECKER-%d").build();
                    scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
                    // Runs immediately and then every minute on a single thread named
                    // UAA-ORG-CHANGE-CHECKER-n.
                    scheduledThreadPoolExecutor.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // Exceptions are swallowed here because a periodic task that throws is
                            // not run again by the executor.
                            try {
                                checkOrgNodeChanges();
                            } catch (Exception e) {
                            }
                        }
                    }, 0, 1, TimeUnit.MINUTES);
                }
            }
        }
    }

    /**
     * Stops the shared timer at once and clears the static reference so a later instance can start
     * a new one.
     */
    @Override
    public void destroy() throws Exception {
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdownNow();
            scheduledThreadPoolExecutor = null;
        }
    }

    /**
     * Ready only when a delegate is set and it reports itself ready; this gates singleton
     * publication, timer creation and each timer run.
     */
    @Override
    public boolean isReady() {
        return iOrgApi != null && iOrgApi.isReady();
    }
}
