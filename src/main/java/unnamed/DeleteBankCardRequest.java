package unnamed;

/**
 * 解绑银行卡请求
 */
public class DeleteBankCardRequest {
}
