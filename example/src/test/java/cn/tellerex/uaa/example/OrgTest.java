package cn.tellerex.uaa.example;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.uaa.sdk.core.IOrgApi;
import cn.tellerex.uaa.sdk.core.auth.UaaAuthHelper;
import cn.tellerex.uaa.sdk.core.impl.dataloader.OrgDataLoader;
import cn.tellerex.uaa.sdk.core.org.OrgPostTypeHelper;
import cn.tellerex.uaa.sdk.enums.OrgPostTypeEnum;
import cn.tellerex.uaa.sdk.enums.OrgUnitTypeEnum;
import cn.tellerex.uaa.sdk.vo.authority.GrantedUser;
import cn.tellerex.uaa.sdk.vo.employee.EmployeePageReqVO;
import cn.tellerex.uaa.sdk.vo.employee.EmployeeVO;
import cn.tellerex.uaa.sdk.vo.employee.OrgEmployeeGroupSimpleVO;
import cn.tellerex.uaa.sdk.vo.org.EmployeeOrgPostInfo;
import cn.tellerex.uaa.sdk.vo.org.OrgDigestVO;
import cn.tellerex.uaa.sdk.vo.org.OrgNodeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostVO;
import cn.tellerex.uaa.sdk.vo.org.PostMap;
import cn.tellerex.uaa.sdk.vo.org.post.OrgPostTypeGroupSimpleVO;
import cn.tellerex.uaa.sdk.vo.org.post.PostTypeMap;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.util.ReflectionTestUtils;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Organisation: org tree, posts and post types, employees, the loader's caching, an employee's posts and a post's type;
 * a deployment's settings of the tree's and the post change check's paths move those calls only.
 */
@TestPropertySource(properties = {"wine.uaa.org.getOrgUnitTreeUri=/openapi/orgUnits/getTree",
		"wine.uaa.org.getOrgPostTreeUri=/openapi/orgPosts/isChanged"})
class OrgTest extends StandInTest {

	@Autowired
	private IOrgApi orgApi;

	@Test
	void orgTree() {
		OrgNodeVO root = orgApi.getFullOrgNode("DEFAULT");
		// Sub-orgs by type reach below the root's direct children: DEPARTMENT yields the stores
		// S1, S2 and S3 across both companies.
		assertThat(root.getSubOrgByType(OrgUnitTypeEnum.COMPANY)).extracting(OrgNodeVO::getName).containsExactly("华东公司", "华南公司");
		assertThat(root.getSubOrgByType(OrgUnitTypeEnum.DEPARTMENT)).extracting(OrgNodeVO::getUid).containsExactly("S1", "S2", "S3");
		// From a store the walk goes upward: to its company, whose leader has job number E1003, to
		// its district, and to a department title that joins the names from the root down with
		// hyphens.
		OrgNodeVO store = orgApi.getOrgNodeByErpCode("DEFAULT", "ERP-1211");
		assertThat(store.getCompany().getLeaderJobNumber()).isEqualTo("E1003");
		assertThat(store.getDistrict().getCode()).isEqualTo("1210");
		assertThat(store.getDepartmentTitle()).isEqualTo("泰乐集团-华南公司-广州区-天河店");
		assertThat(orgApi.getOrgNodeByCode("DEFAULT", "1110").getParent().getUid()).isEqualTo("C1");
		assertThat(orgApi.getOrgNodeByUid("S2").getCompany().getName()).isEqualTo("华东公司");
	}

	@Test
	void postsAndPostTypes() {
		PostMap posts = orgApi.getPostMap("DEFAULT");
		// The DEFAULT dimension holds exactly the six posts P01 to P06.
		assertThat(posts).containsOnlyKeys("P01", "P02", "P03", "P04", "P05", "P06");
		assertThat(orgApi.getPostByUid("DEFAULT", "P03").getName()).isEqualTo("上海区域经理");
		PostTypeMap postTypes = orgApi.getPostTypeMap("DEFAULT");
		assertThat(postTypes.get("STORE_SALESMAN").getName()).isEqualTo("导购");
		assertThat(orgApi.getPostTypeByUid("DEFAULT", "DISTRICT_MANAGER").getType()).isEqualTo(OrgPostTypeEnum.DISTRICT_MANAGER);
		assertThat(orgApi.getPostTypeUidsByPostTypeGroupCode("STORE_STAFF")).containsExactlyInAnyOrder("STORE_SALESMAN", "STORE_MANAGER");
		// Each change check compares a digest of the given map with the server's. Equal digests
		// mean no change; once an entry is removed below, both checks return true.
		assertThat(orgApi.isOrgPostChanged("DEFAULT", posts.toMd5())).isFalse();
		assertThat(orgApi.isOrgPostTypeChanged("DEFAULT", postTypes.toMd5())).isFalse();
		posts.remove("P05");
		postTypes.remove("OTHERS");
		assertThat(orgApi.isOrgPostChanged("DEFAULT", posts.toMd5())).isTrue();
		assertThat(orgApi.isOrgPostTypeChanged("DEFAULT", postTypes.toMd5())).isTrue();
		// the server answers non-OK (no such dimension): the post types of FallbackOrgPostType.csv
		PostTypeMap fallback = orgApi.getPostTypeMap("NO_SUCH_DIMENSION");
		// The fallback holds five post types whose names differ from the server's: STORE_SALESMAN
		// is 门店导购 here and 导购 on the server.
		assertThat(fallback).containsOnlyKeys("STORE_SALESMAN", "STORE_MANAGER", "DISTRICT_MANAGER", "COMPANY_MANAGER", "OTHERS");
		assertThat(fallback.get("STORE_SALESMAN").getName()).isEqualTo("门店导购");
	}

	@Test
	void employees() {
		// E1001's main post is P01 in store S1, with deputy posts P03 and P05 in that order.
		EmployeeOrgPostInfo info = orgApi.getEmployeeOrgInfo("DEFAULT", "E1001");
		assertThat(info.getMainOrgPostUid()).isEqualTo("P01");
		assertThat(info.getOrgUnitUidOfMainOrgPost()).isEqualTo("S1");
		assertThat(info.getDeputyOrgPostUids()).containsExactly("P03", "P05");
		EmployeePageReqVO query = new EmployeePageReqVO();
		query.setDirectUnitUid("S1");
		// Page size 1 with two employees directly in S1: the total counts both while the content
		// holds only the first.
		query.setSize(1);
		SpringPageVO<EmployeeVO> page = orgApi.getEmployeeByQuery(query);
		assertThat(page.getTotalElements()).isEqualTo(2);
		EmployeeVO zhangsan = page.getContent().get(0);
		assertThat(zhangsan.getMainPostName()).isEqualTo("徐汇店店长");
		// Age is whole years from the birth date to today, so the expected value is worked out the
		// same way and stays right as time passes.
		assertThat(zhangsan.getAge()).isEqualTo(Period.between(LocalDate.of(1990, 6, 15), LocalDate.now()).getYears());
	}

	@Test
	void dimensionCodesWithReservedCharacters() {
		ObjectNode dimensions = (ObjectNode) UAA.getData().at("/org/dimensions");
		dimensions.set("华东 1", dimensions.get("DEFAULT"));
		assertThat(orgApi.getFullOrgNode("华东 1").getSubOrgByUid("S1").getName()).isEqualTo("徐汇店");
		assertThat(orgApi.getPostMap("华东 1")).containsKey("P01");
		assertThat(orgApi.getPostTypeMap("华东 1").get("STORE_SALESMAN").getName()).isEqualTo("导购");
		assertThat(orgApi.getEmployeeOrgInfo("华东 1", "E1001").getMainOrgPostUid()).isEqualTo("P01");
	}

	@Test
	void groupTimesInChinaStandardTime() {
		OrgEmployeeGroupSimpleVO employeeGroup = new OrgEmployeeGroupSimpleVO();
		// A timestamp of 0 is the epoch. Both VO types must write it as 08:00:00, eight hours
		// ahead of UTC, for create and update time alike.
		employeeGroup.setCreateTimestamp(new Timestamp(0));
		employeeGroup.setUpdateTimestamp(new Timestamp(0));
		OrgPostTypeGroupSimpleVO postTypeGroup = new OrgPostTypeGroupSimpleVO();
		postTypeGroup.setCreateTimestamp(new Timestamp(0));
		postTypeGroup.setUpdateTimestamp(new Timestamp(0));
		for (String json : new String[] {JsonUtils.obj2Json(employeeGroup), JsonUtils.obj2Json(postTypeGroup)}) {
			assertThat(json).contains("\"createTimestamp\":\"1970-01-01 08:00:00\"", "\"updateTimestamp\":\"1970-01-01 08:00:00\"");
		}
	}

	@Test
	void loaderCachesTheTreeAndReloadsItOnChange() {
		OrgDataLoader loader = OrgDataLoader.getInstance();
		OrgNodeVO tree = loader.getFullOrgNode("DEFAULT");
		checkOrgChanges(loader);
		// A change check with nothing changed keeps the cached tree, hence isSameAs rather than
		// equality.
		assertThat(loader.getFullOrgNode("DEFAULT")).isSameAs(tree);
		ObjectNode company = (ObjectNode) UAA.getData().at("/org/dimensions/DEFAULT/tree/children/0");
		company.put("name", "华东分公司");
		try {
			assertThat(loader.getFullOrgNode("DEFAULT")).isSameAs(tree);
			checkOrgChanges(loader);
			assertThat(loader.getOrgNodeByUid("C1").getName()).isEqualTo("华东分公司");
		} finally {
			company.put("name", "华东公司");
			checkOrgChanges(loader);
		}
		assertThat(loader.getOrgNodeByUid("C1").getName()).isEqualTo("华东公司");
	}

	@Test
	void employeePosts() {
		EmployeeOrgPostInfo info = OrgDataLoader.getInstance().getEmployeeOrgInfo("DEFAULT", "E1001");
		assertThat(info.getMainOrgPost().getOrgNode().getName()).isEqualTo("徐汇店");
		assertThat(info.getDeputyOrgPosts()).extracting(OrgPostVO::getName).containsExactly("上海区域经理", "天河店店长");
		// P01 and P05 both count as store-manager posts; P05 has no post type uid of its own, as
		// postTypeOfAPost shows.
		assertThat(info.getAllOrgPostsAndFilterByPostType(OrgPostTypeEnum.STORE_MANAGER)).extracting(OrgDigestVO::getUid)
				.containsExactlyInAnyOrder("P01", "P05");
		assertThat(info.getAllOrgPostsAndFilterByPostTypeCode("DISTRICT_MANAGER")).extracting(OrgDigestVO::getUid).containsExactly("P03");
		assertThat(info.getAllOrgPostsAndFilterByPostTypeGroupCode("STORE_STAFF")).extracting(OrgDigestVO::getUid).containsExactly("P01");
		// Each returned node carries only the branch that leads to the post. Filtering by COMPANY
		// gives C1 and C2 with no children. Filtering by DISTRICT gives nodes whose first child is
		// D1 or D2, and that child has no children.
		List<OrgNodeVO> companies = info.getOrgNodesOfAllPostsAndFilterByOrgUnitType(OrgUnitTypeEnum.COMPANY);
		assertThat(companies).extracting(OrgNodeVO::getUid).containsExactly("C1", "C2");
		assertThat(companies).allSatisfy(c -> assertThat(c.getChildren()).isEmpty());
		// The null stands for a post whose node is not in the tree; the filter skips it and still
		// returns C1 for S1.
		List<OrgNodeVO> withPostOutsideTheTree = Arrays.asList(null, orgApi.getOrgNodeByUid("S1"));
		assertThat(info.getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(withPostOutsideTheTree, "COMPANY")).extracting(OrgNodeVO::getUid)
				.containsExactly("C1");
		List<OrgNodeVO> districts = info.getOrgNodesOfAllPostsAndFilterByOrgUnitType(OrgUnitTypeEnum.DISTRICT);
		assertThat(districts).extracting(c -> c.getChildren().iterator().next().getUid()).containsExactly("D1", "D2");
		assertThat(districts).allSatisfy(c -> assertThat(c.getChildren().iterator().next().getChildren()).isEmpty());
		assertThat(info.getDepartmentTitle()).isEqualTo("泰乐集团-华东公司-上海区-徐汇店");
		// Given the group code DISTRICT_MANAGER, only P03 matches among E1001's posts.
		assertThat(info.getPostInPostTypeGroup("DISTRICT_MANAGER")).extracting(OrgDigestVO::getUid).containsExactly("P03");

		// The operator comes from the X-Auth-User JSON; its job number joins it to E1001's posts,
		// title and org nodes.
		GrantedUser zhangsan = inRequest("{\"username\":\"zhangsan\",\"jobNumber\":\"E1001\"}", UaaAuthHelper::getOperator);
		assertThat(zhangsan.getPost().getMainOrgPostUid()).isEqualTo("P01");
		assertThat(zhangsan.getTitle()).isEqualTo("徐汇店店长");
		assertThat(zhangsan.getOrgNodeOfMyBelong().getUid()).isEqualTo("S1");
		assertThat(zhangsan.getOrgNodeOfMyLeading().getUid()).isEqualTo("S1");
		GrantedUser wangwu = inRequest("{\"username\":\"wangwu\",\"jobNumber\":\"E1003\"}", UaaAuthHelper::getOperator);
		// wangwu belongs to district D2 but leads company C2, whose leader job number is E1003.
		// zhaoliu belongs to S1 and leads nothing, so getOrgNodeOfMyLeading is null.
		assertThat(wangwu.getOrgNodeOfMyBelong().getUid()).isEqualTo("D2");
		assertThat(wangwu.getOrgNodeOfMyLeading().getUid()).isEqualTo("C2");
		GrantedUser zhaoliu = inRequest("{\"username\":\"zhaoliu\",\"jobNumber\":\"E1004\"}", UaaAuthHelper::getOperator);
		assertThat(zhaoliu.getOrgNodeOfMyBelong().getUid()).isEqualTo("S1");
		assertThat(zhaoliu.getOrgNodeOfMyLeading()).isNull();
	}

	@Test
	void postTypeOfAPost() {
		OrgPostVO typed = orgApi.getPostByUid("DEFAULT", "P03");
		assertThat(typed.getOrgPostType().getName()).isEqualTo("区域经理");
		OrgPostVO untyped = orgApi.getPostByUid("DEFAULT", "P05");
		// P05 has no post type uid, yet its post type still resolves, here to STORE_MANAGER with
		// the name 门店店长.
		assertThat(untyped.getPostTypeUid()).isNull();
		assertThat(untyped.getOrgPostType().getName()).isEqualTo("门店店长");
		assertThat(untyped.getOrgPostTypeEnum()).isEqualTo(OrgPostTypeEnum.STORE_MANAGER);
	}

	@Test
	void postNamesRankHigherPostsFirst() {
		OrgPostTypeHelper helper = OrgPostTypeHelper.getInstance();
		// Each name maps to one enum constant by the role words it holds, from company manager
		// down to salesman; a name that matches none of them gives OTHERS.
		assertThat(helper.parseByPostName("华南公司总经理")).isEqualTo(OrgPostTypeEnum.COMPANY_MANAGER);
		assertThat(helper.parseByPostName("华东区域经理")).isEqualTo(OrgPostTypeEnum.DISTRICT_MANAGER);
		assertThat(helper.parseByPostName("静安店店长")).isEqualTo(OrgPostTypeEnum.STORE_MANAGER);
		assertThat(helper.parseByPostName("静安店导购")).isEqualTo(OrgPostTypeEnum.STORE_SALESMAN);
		assertThat(helper.parseByPostName("财务专员")).isEqualTo(OrgPostTypeEnum.OTHERS);
	}

	private static void checkOrgChanges(OrgDataLoader loader) {
		// checkOrgNodeChanges is private in OrgDataLoader, so it is called by reflection to run
		// the change check at once instead of waiting.
		ReflectionTestUtils.invokeMethod(loader, "checkOrgNodeChanges");
	}
}
