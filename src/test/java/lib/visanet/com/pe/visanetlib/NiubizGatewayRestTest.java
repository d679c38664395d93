package lib.visanet.com.pe.visanetlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.model.CardTransaction;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.RemoveByTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAuthorizationRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizConfigurationRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizCreateSessionTokenRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizCreateTransactionRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizPagoEfectivoCipRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizRemoveByTokenRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizRetrieveTokenListImpl;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;
import lib.visanet.com.pe.visanetlib.data.storage.VisaNetStorage;
import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ecar.stub.SharedBackend;
import stub.niubiz.NiubizGateway;

/** The library's gateway calls, through its repositories, against the Niubiz stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NiubizGatewayRestTest {

    private Context ctx;
    /**
     * It is the same instance in every test, since SharedBackend starts it only once.
     */
    private NiubizGateway gateway;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        gateway = SharedBackend.gateway();
        VisaNetParameters.setEndpoint(ctx, gateway.url());
        VisaNetParameters.setMerchantId(ctx, NiubizGateway.MERCHANT_ID);
        // user-1 is the block under which the saved-cards test stores and removes its card.
        VisaNetParameters.setUserToken(ctx, "user-1");
        VisaNetStorage.saveToken(ctx, "access-token");
    }

    @After
    public void tearDown() {
        NiubizGateway.setApprove(false);
    }

    /** Runs one repository call and waits for its callback: the answer, or the VisaNetError. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object call(Consumer<NiubizObjectResponseHandler> action) throws InterruptedException {
        // This slot is written by whichever handler method fires; null means no answer has arrived
        // yet.
        final Object[] result = new Object[1];
        action.accept(new NiubizObjectResponseHandler() {
            @Override public void onSuccess(Object response) { result[0] = response; }
            @Override public void onError(VisaNetError error) { result[0] = error; }
        });
        // The loop runs at most 500 rounds of 10 ms, about five seconds. Each round idles the main
        // looper so that callbacks posted there get to run. If nothing arrives, null is returned
        // and the caller's use of it fails the test.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void sessionTokenAndMerchantOnlyForKnownMerchant() throws Exception {
        // With the merchant id set in setUp, the configuration call answers with PEN as the
        // currency.
        MerchantResponse merchant = (MerchantResponse) call(h -> new NiubizConfigurationRestImpl(ctx).configurationMerchant(ctx, h));
        assertEquals("PEN", merchant.getCurrency());
        SessionTokenRequest request = new SessionTokenRequest();
        request.setAmount(19.9);
        Object session = call(h -> new NiubizCreateSessionTokenRestImpl(ctx).createSessionToken(ctx, request, h));
        assertTrue(((SessionTokenResponse) session).getSessionKey().length() > 0);

        // With an unknown merchant id, the configuration request and the session token request
        // both come back as a VisaNetError with code 404.
        VisaNetParameters.setMerchantId(ctx, "999");
        assertEquals(404, ((VisaNetError) call(h -> new NiubizConfigurationRestImpl(ctx).configurationMerchant(ctx, h))).getCode());
        assertEquals(404, ((VisaNetError) call(h -> new NiubizCreateSessionTokenRestImpl(ctx).createSessionToken(ctx, request, h))).getCode());
    }

    @Test
    public void authorizationDeniedUntilTestApproves() throws Exception {
        MerchantResponse merchant = (MerchantResponse) call(h -> new NiubizConfigurationRestImpl(ctx).configurationMerchant(ctx, h));
        CardTransaction card = new CardTransaction();
        card.setEncrypted(true);
        // The card number is encrypted with the public key from the merchant configuration, which
        // matches setEncrypted(true) on the card.
        card.setCardNumber(VisaNetUIHelper.encryptRsa(ctx, merchant.getPublicKey(), "4111111111111111"));
        TransactionRequest transaction = new TransactionRequest();
        transaction.setMerchantId(NiubizGateway.MERCHANT_ID);
        transaction.setCard(card);
        TransactionResponse token = (TransactionResponse) call(h -> new NiubizCreateTransactionRestImpl(ctx).createTransaction(ctx, transaction, h));
        // The transaction call answers with a token id and the detected card type.
        assertEquals("visa", token.getDataMap().getCardType());

        OrderTransaction order = new OrderTransaction();
        order.setTokenId(token.getTokenId());
        order.setPurchaseNumber("P-1");
        AuthorizationRequest authorization = new AuthorizationRequest();
        authorization.setOrder(order);
        // Approval is off at this point, because tearDown resets it after every test, so the first
        // authorization comes back as an error whose message contains Denegada.
        VisaNetError denied = (VisaNetError) call(h -> new NiubizAuthorizationRestImpl(ctx).authorization(ctx, authorization, h));
        assertTrue(denied.getMessage().contains("Denegada"));

        // The same request, now approved, answers with STATUS Authorized.
        NiubizGateway.setApprove(true);
        AuthorizationResponse paid = (AuthorizationResponse) call(h -> new NiubizAuthorizationRestImpl(ctx).authorization(ctx, authorization, h));
        assertEquals("Authorized", paid.getDataMap().get("STATUS"));
    }

    @Test
    public void savedCardsListAndDelete() throws Exception {
        gateway.saveCard("user-1", "TK1", "visa", "411111******1111");
        RetrieveListResponse list = (RetrieveListResponse) call(h -> new NiubizRetrieveTokenListImpl(ctx).retrieveTokenList(ctx, h));
        assertEquals("TK1", list.getCards().get(0).getTokenId());

        RemoveByTokenRequest remove = new RemoveByTokenRequest();
        // Vault, block and attribute carry the merchant id, the user and the token id.
        remove.setVault(NiubizGateway.MERCHANT_ID);
        remove.setBlock("user-1");
        remove.setAttribute("TK1");
        // On success the handler receives the removed token id itself.
        assertEquals("TK1", call(h -> new NiubizRemoveByTokenRestImpl(ctx).removeByToken(ctx, remove, h)));
        // A second listing confirms that the card is gone.
        list = (RetrieveListResponse) call(h -> new NiubizRetrieveTokenListImpl(ctx).retrieveTokenList(ctx, h));
        assertTrue(list.getCards().isEmpty());
    }

    @Test
    public void pagoEfectivoReturnsCode() throws Exception {
        PagoEfectivoRequest request = new PagoEfectivoRequest();
        request.setMerchantId(NiubizGateway.MERCHANT_ID);
        request.setAmount("19.9");
        request.setEmail("a@b.pe");
        PagoEfectivoResponse cip = (PagoEfectivoResponse) call(h -> new NiubizPagoEfectivoCipRestImpl(ctx).createPagoEfectivo(ctx, request, h));
        // The code is positive, and the URL ends in a slash followed by the code.
        assertTrue(cip.getCip() > 0);
        assertTrue(cip.getCipUrl().endsWith("/" + cip.getCip()));
    }
}
