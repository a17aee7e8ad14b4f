/*
 * Exposes one POST endpoint that approves an order, declaring through SDK annotations the
 * authorities, the menu group, item and resource it belongs to, and the operate-log template to
 * record; the method body only echoes the order id.
 */
package cn.tellerex.uaa.example;

import cn.tellerex.uaa.sdk.core.auth.annotation.MenuResource;
import cn.tellerex.uaa.sdk.core.auth.annotation.SecurityOption;
import cn.tellerex.uaa.sdk.core.auth.annotation.SecurityRole;
import cn.tellerex.uaa.sdk.core.auth.annotation.VisibleMenuGroup;
import cn.tellerex.uaa.sdk.core.auth.annotation.VisibleMenuItem;
import cn.tellerex.uaa.sdk.core.log.annotation.OperateLogMark;
import cn.tellerex.uaa.sdk.enums.LogType;
import cn.tellerex.uaa.sdk.enums.OperateType;

import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单接口：访问需订单权限，审核订单需审核权限并记录操作日志
 */
@RestController
@RequestMapping("/orders")
@SecurityRole(authority = "ORDER", name = "订单")
public class OrderController {

	/**
	 * The ids repeat across the nested annotations: the item's menuGroupCustomerId equals the
	 * group's customerId ("order"), and the resource's menuItemCustomerId equals the item's
	 * customerId ("order-list"). The operateContent placeholders use the parameter names orderId
	 * and approval, so renaming a parameter affects the template.
	 */
	@PostMapping("/{orderId}/approve")
	@SecurityOption(authority = "ORDER_APPROVE", name = "审核订单",
			bindToMenuItem = @VisibleMenuItem(customerId = "order-list", menuItemName = "订单列表", menuGroupCustomerId = "order",
					bindToMenuGroup = @VisibleMenuGroup(customerId = "order", menuGroupName = "订单管理")),
			bindToResources = @MenuResource(customerId = "order-approve", menuItemCustomerId = "order-list", resourceName = "审核订单"))
	@OperateLogMark(logType = LogType.BUSINESS, operateType = OperateType.UPDATE, keyword = "订单",
			operateContent = "审核订单{orderId}：{approval.remark}")
	public Map<String, Object> approve(@PathVariable Long orderId, @RequestBody Map<String, Object> approval) {
		// Returns a fixed reply: approved is always true, and the request body is not read here.
		return Map.of("orderId", orderId, "approved", true);
	}
}
