package cn.edu.velririx.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.edu.velririx.R;
import cn.edu.velririx.checkcode.CaptchaRecognizer;
import cn.edu.velririx.component.BaseHandler;
import cn.edu.velririx.component.LoadingDialog;
import cn.edu.velririx.crypto.StringScrambler;
import cn.edu.velririx.exception.ConnectionException;
import cn.edu.velririx.exception.NetworkException;
import cn.edu.velririx.net.HttpPoster;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZzuWlanLoginUi extends Activity {
    static CaptchaRecognizer captchaRecognizer;
    String resultText;
    EditText checkcodeEdit;
    ImageView checkcodeImage;
    String keyString;
    EditText passwordEdit;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private String[] accounts;
    WifiManager wifiManager;
    LoadingDialog progressDialog;
    AutoCompleteTextView accountEdit;
    private Button loginButton;
    BaseHandler loginHandler;
    Bitmap captchaBitmap = null;
    String studentId = "";
    String password = "";
    String checkcode = "";
    String sessionKey = "";
    int maxRetries = 3;
    private int scanRetries = 3;
    int loginResult = 0;
    boolean isRunning = true;
    Map savedAccounts = new HashMap();
    volatile boolean waiting = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zzuwlan_login);
        this.progressDialog = new LoadingDialog(this, R.style.MyProgressDialog);
        this.progressDialog.setOnCancelListener(new ZzuWlanCancelListener(this));
        this.preferences = getSharedPreferences("info", MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();
        this.keyString = String.valueOf(this.preferences.getInt("key", 0) + 64);
        this.passwordEdit = (EditText) findViewById(R.id.wifiPassword);
        this.checkcodeEdit = (EditText) findViewById(R.id.wifiCheckcode);
        this.checkcodeImage = (ImageView) findViewById(R.id.wifiCheckcodeImage);
        this.accountEdit = (AutoCompleteTextView) findViewById(R.id.wifiId);
        this.loginButton = (Button) findViewById(R.id.wifiButton1);
        ArrayList accountNames = new ArrayList();
        String savedData = preferences.getString("wifiData3", null);
        if (savedData != null) {
            String[] fields = StringScrambler.xorCipher(StringScrambler.scrambleDecode(savedData), keyString).split("#");
            for (int i = 0; i < fields.length - 1; i += 2) {
                savedAccounts.put(fields[i], "##" + fields[i + 1]);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) savedAccounts.entrySet()) {
            String account = (String) entry.getKey();
            if (!accountNames.contains(account)) {
                accountNames.add(account);
            }
        }
        accounts = new String[accountNames.size()];
        accountNames.toArray(this.accounts);
        accountEdit.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, this.accounts));
        accountEdit.addTextChangedListener(new ZzuWlanAccountWatcher(this));
        this.wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        loginButton.setOnClickListener(new ZzuWlanLoginClickListener(this));
        checkcodeImage.setOnClickListener(new ZzuWlanCheckCodeClickListener(this));
        loginHandler = new ZzuWlanLoginHandler(this);
        new CheckCodeRecognizeThread(this).start();
        showLoginProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.waiting = false;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.waiting = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 1, "").setIcon(R.drawable.icon_menu_refresh);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        switch (menuItem.getItemId()) {
            case 1:
                showLoginProgress();
                return true;
            default:
                return true;
        }
    }

    void waitForNetwork(int networkId) throws ConnectionException {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        long startTime = System.currentTimeMillis();
        this.wifiManager.enableNetwork(networkId, true);
        while (this.waiting) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI && this.wifiManager.getConnectionInfo().getSSID() != null) {
                break;
            } else if (System.currentTimeMillis() - startTime > 60000) {
                throw new ConnectionException("");
            }
        }
        if (this.waiting) {
            try {
                Thread.sleep(1000L);
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
        finish();
    }

    WifiConfiguration createConfiguration(ScanResult scanResult) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.hiddenSSID = false;
        wifiConfiguration.SSID = "\"" + scanResult.SSID + "\"";
        wifiConfiguration.BSSID = scanResult.BSSID;
        wifiConfiguration.hiddenSSID = false;
        wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        return wifiConfiguration;
    }

    void loadCaptcha(String url) {
        try {
            this.captchaBitmap = BitmapFactory.decodeStream(new URL(url).openConnection().getInputStream());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    ScanResult scanOpenNetwork() {
        ScanResult scanResult = null;
        while (this.scanRetries > 0) {
            this.scanRetries--;
            if (scanResult == null) {
                this.wifiManager.startScan();
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                List<ScanResult> scanResults = this.wifiManager.getScanResults();
                if (scanResults != null) {
                    int bestLevel = -90;
                    scanResult = null;
                    for (ScanResult result : scanResults) {
                        if (result.SSID.equals("") && result.level > bestLevel) {
                            bestLevel = result.level;
                            scanResult = result;
                        }
                    }
                }
            } else {
                break;
            }
        }
        return scanResult;
    }

    int findOpenNetworkId() {
        for (WifiConfiguration wifiConfiguration : this.wifiManager.getConfiguredNetworks()) {
            if (wifiConfiguration.SSID.equals("")) {
                return wifiConfiguration.networkId;
            }
        }
        return -1;
    }

    private void showLoginProgress() {
        this.progressDialog.show();
        new WifiConnectThread(this).start();
    }

    void startLoginThread() {
        new CheckCodeFetchThread(this).start();
    }

    void login() throws NetworkException {
        HashMap params = new HashMap();
        params.put("uid", this.studentId);
        params.put("", this.password);
        params.put("", this.sessionKey);
        params.put("", this.checkcode);
        params.put("", "");
        String response = HttpPoster.post("http://203.0.113.20/login.zzj", 0L, "", params);
        this.loginResult = 0;
        if (response.indexOf("") != -1) {
            this.loginResult = -1;
        } else if (response.indexOf("") != -1) {
            this.loginResult = -2;
        } else if (response.indexOf("") != -1 || response.indexOf("") != -1) {
            this.loginResult = 0;
        } else {
            this.loginResult = -3;
        }
    }

    public String fetchSessionKey() throws NetworkException {
        String page = HttpPoster.request("http://203.0.113.20", 0L, null);
        int start = page.lastIndexOf("value") + 7;
        if (start == 6) {
            throw new NetworkException("");
        }
        return page.substring(start, start + 18);
    }
}
