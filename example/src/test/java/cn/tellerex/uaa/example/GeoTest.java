package cn.tellerex.uaa.example;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.uaa.sdk.core.geo.GeoDataLoader;
import cn.tellerex.uaa.sdk.core.geo.GeoHelper;
import cn.tellerex.uaa.sdk.core.geo.IGeoApi;
import cn.tellerex.uaa.sdk.exception.GeoException;
import cn.tellerex.uaa.sdk.vo.geo.GeoImmutableTreeVO.GeoImmutableCityVo;
import cn.tellerex.uaa.sdk.vo.geo.GeoImmutableTreeVO.GeoImmutableDistrictVo;
import cn.tellerex.uaa.sdk.vo.geo.GeoImmutableTreeVO.GeoImmutableProvinceVo;
import cn.tellerex.uaa.sdk.vo.geo.GeoParseResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.TestPropertySource;

import static cn.tellerex.uaa.sdk.core.geo.GeoDistrictParseFailedFallbackPolicy.CUSTOM;
import static cn.tellerex.uaa.sdk.core.geo.GeoDistrictParseFailedFallbackPolicy.DO_NOTHING;
import static cn.tellerex.uaa.sdk.core.geo.GeoDistrictParseFailedFallbackPolicy.SAME_TO_CITY;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Geo: the tree synced to a local file, the lookups, address parsing and the manage endpoints; a deployment's
 * setting of the tree's path moves that call only.
 */
@TestPropertySource(properties = "wine.geo=/openapi/geo/tree")
class GeoTest extends StandInTest {

	private static final long CHENGDU = 510100L;

	@Autowired
	private IGeoApi geoApi;
	@Autowired
	private GeoHelper geoHelper;
	@Autowired
	private TestRestTemplate rest;

	@Test
	void syncToLocalFile() throws Exception {
		// Same path the loader writes to; user.home here is the temporary directory that
		// StandInTest sets before the context starts.
		File file = Paths.get(System.getProperty("user.home"), "framework", "GEO.json").toFile();
		// Polls at most 100 times at 100 ms, about ten seconds, and stops early once the file
		// appears; if it never does, the readString below fails.
		for (int i = 0; i < 100 && !file.exists(); i++) {
			Thread.sleep(100); // the start-up check runs on the loader's own thread
		}
		assertThat(Files.readString(file.toPath())).contains("\"name\":\"高新区\"");
		GeoDataLoader loader = GeoDataLoader.getInstance();
		// Stamps a known modification time so the sync's effect can be seen: with the remote tree
		// unchanged the time stays at 1_000_000, and after the district is added it must differ.
		assertThat(file.setLastModified(1_000_000L)).isTrue();
		loader.checkRemoteChangesAndSync();
		assertThat(file.lastModified()).isEqualTo(1_000_000L);
		// Before the edit 成都市 has no 天府新区, so the later contains() can only pass through the sync.
		assertThat(geoApi.getDistricts(CHENGDU)).extracting("name").doesNotContain("天府新区");
		withNewDistrictInChengdu(() -> {
			// Called directly and synchronously, so the new district is in memory and in the file
			// by the next line.
			loader.checkRemoteChangesAndSync();
			assertThat(file.lastModified()).isNotEqualTo(1_000_000L);
			assertThat(file.delete()).isTrue(); // the synced tree serves from memory
			assertThat(geoApi.getDistricts(CHENGDU)).extracting("name").contains("天府新区");
			assertThat(geoHelper.parseAddress("四川省成都市天府新区").getDistrict().getName()).isEqualTo("天府新区");
		}, loader::checkRemoteChangesAndSync);
	}

	@Test
	void errorCodesTellTheErrorsApart() {
		// Every GeoException constant must carry its own code; with a duplicate, a caller reading
		// only the code could not tell two errors apart.
		assertThat(Arrays.stream(GeoException.values()).map(GeoException::getCode)).doesNotHaveDuplicates();
	}

	@Test
	void lookups() {
		assertThat(geoApi.getProvinces()).extracting("name").containsExactly("四川省", "广东省");
		GeoImmutableProvinceVo sichuan = geoApi.getProvinces().get(0);
		assertThat(geoApi.getCities(sichuan.getId())).extracting("name").containsExactly("成都市", "绵阳市");
		assertThat(geoApi.getDistricts(510700L)).extracting("name").containsExactly("涪城区", "游仙区");
		// A null parent id is rejected with BusinessSilentException instead of giving an empty
		// list; the same holds for districts.
		assertThatThrownBy(() -> geoApi.getCities(null)).isInstanceOf(BusinessSilentException.class);
		assertThatThrownBy(() -> geoApi.getDistricts(null)).isInstanceOf(BusinessSilentException.class);
		GeoDataLoader loader = GeoDataLoader.getInstance();
		GeoImmutableCityVo chengdu = loader.getCity(CHENGDU);
		GeoImmutableDistrictVo wuhou = loader.getDistrict(510107L);
		assertThat(chengdu.getName()).isEqualTo("成都市");
		assertThat(wuhou.getName()).isEqualTo("武侯区");
		// Channel lookups map a tree node to that channel's own code, here BAIDU. Districts come
		// back as a list. A channel with no mapping for the node gives null, as AMAP does for 成都市.
		assertThat(loader.getChannelProvince(sichuan, "BAIDU").getCode()).isEqualTo("BD51");
		assertThat(loader.getChannelCity(chengdu, "BAIDU").getCode()).isEqualTo("BD75");
		assertThat(loader.getChannelDistrict(wuhou, "BAIDU")).extracting("code").containsExactly("BD510107");
		assertThat(loader.getChannelCity(chengdu, "AMAP")).isNull();
	}

	@Test
	void parseAddress() {
		GeoParseResult parsed = geoHelper.parseAddress("四川省成都市高新区天府大道");
		assertThat(new String[] {parsed.getProvince().getName(), parsed.getCity().getName(), parsed.getDistrict().getName()})
				.containsExactly("四川省", "成都市", "高新区");
		// An old district name resolves to the current one, 郫县 to 郫都区, and the province is filled
		// in although the text names none.
		GeoParseResult formerName = geoHelper.parseAddress("郫县犀浦镇");
		assertThat(formerName.getDistrict().getName()).isEqualTo("郫都区");
		assertThat(formerName.getProvince().getName()).isEqualTo("四川省");
		// Short forms without 省 or 市 still resolve, and the result carries the BAIDU code of each
		// level.
		GeoParseResult channel = geoHelper.getGeoChannelDataByAddress("BAIDU", "四川成都武侯区");
		assertThat(channel.getChannelProvince().getCode()).isEqualTo("BD51");
		assertThat(channel.getChannelCity().getCode()).isEqualTo("BD75");
		assertThat(channel.getChannelDistrict()).extracting("code").containsExactly("BD510107");
	}

	@Test
	void districtFallbacks() {
		// The text names a province and a city but no district, so the policy alone decides what
		// getDistrict returns.
		String noDistrict = "四川省绵阳市临园路1号";
		assertThat(geoHelper.parseAddress(noDistrict, DO_NOTHING).getDistrict()).isNull();
		// SAME_TO_CITY builds a district out of the city itself, with the city's name and 510700
		// as its cityId.
		GeoImmutableDistrictVo sameToCity = geoHelper.parseAddress(noDistrict, SAME_TO_CITY).getDistrict();
		assertThat(sameToCity.getName()).isEqualTo("绵阳市");
		assertThat(sameToCity.getCityId()).isEqualTo(510700L);
		GeoImmutableDistrictVo fuCheng = GeoDataLoader.getInstance().getDistrict(510703L);
		// CUSTOM passes the parse result to the given function and uses what it returns; isSameAs
		// checks that the very instance set there comes back.
		assertThat(geoHelper.parseAddress(noDistrict, CUSTOM, result -> {
			result.setDistrict(fuCheng);
			return result;
		}).getDistrict()).isSameAs(fuCheng);
	}

	@Test
	void manageEndpoints() {
		// The manage endpoint answers the parse result as JSON with the same nesting, read here by
		// JSON pointer.
		JsonNode parsed = rest.getForObject("/manage/geo/query/parseAddress?address={address}", JsonNode.class, "四川省成都市高新区");
		assertThat(parsed.at("/city/name").asText()).isEqualTo("成都市");
		assertThat(parsed.at("/district/name").asText()).isEqualTo("高新区");
		// Triggers the sync over HTTP and checks only for a 2xx status; it also serves as the
		// restore step below.
		Runnable syncNow = () -> assertThat(rest.getForEntity("/manage/geo/query/syncNow", String.class).getStatusCode().is2xxSuccessful()).isTrue();
		withNewDistrictInChengdu(() -> {
			syncNow.run();
			assertThat(rest.getForObject("/manage/geo/query/parseAddress?address={address}", JsonNode.class, "成都市天府新区")
					.at("/district/name").asText()).isEqualTo("天府新区");
		}, syncNow);
	}

	/** Runs the check with 天府新区 added to 成都市 on the stand-in, then puts the stand-in's tree back and runs the restore. */
	private static void withNewDistrictInChengdu(Runnable check, Runnable restore) {
		// A deep copy, because the edit below changes the live tree in place; putting back the
		// same reference would keep the added district.
		JsonNode original = UAA.getData().get("geo").deepCopy();
		// Path /geo/0/cities/0 is the first city of the first province, which lookups() shows are
		// 成都市 and 四川省.
		ObjectNode chengdu = (ObjectNode) UAA.getData().at("/geo/0/cities/0");
		((ArrayNode) chengdu.get("districts")).addObject().put("id", 510199L).put("name", "天府新区").put("status", "ENABLE")
				.put("cityId", CHENGDU).put("provinceId", 510000L);
		// The finally block restores the data even when the check's assertion fails, so the extra
		// district cannot reach other tests.
		try {
			check.run();
		} finally {
			UAA.getData().set("geo", original);
			// Runs after the data is put back, so the restore re-sync picks up the original tree.
			restore.run();
		}
	}
}
