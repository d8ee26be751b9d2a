package unnamed;

/**
 * 绑定银行卡请求
 */
public class BankCardRequest extends BankCardInfo {
}
