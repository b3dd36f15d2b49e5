package cn.edu.velririx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import cn.edu.velririx.R;
import cn.edu.velririx.util.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class ContactZzuUi extends Activity {
	private ExpandableListView expandableListView;
	private List groupData = new ArrayList();
	private Map groupItem;
	List childData = new ArrayList();
	List childNames = new ArrayList();
	private SimpleExpandableListAdapter phoneAdapter;
	boolean hasPermission = false;
	String query;
	
	private void loadPhoneBook(){
		
		List l0 = new ArrayList();
		List l1 = new ArrayList();
		List l2 = new ArrayList();
		List l3 = new ArrayList();
		List l4 = new ArrayList();
		List s0 = new ArrayList();
		List s1 = new ArrayList();
		List s2 = new ArrayList();
		List s3 = new ArrayList();
		List s4 = new ArrayList();
		
		groupItem = new HashMap();
		groupItem.put("department","");
		groupData.add(groupItem);
		groupItem = new HashMap();
		groupItem.put("department","");
		groupData.add(groupItem);
		groupItem = new HashMap();
		groupItem.put("department","");
		groupData.add(groupItem);
		groupItem = new HashMap();
		groupItem.put("department","");
		groupData.add(groupItem);
		groupItem = new HashMap();
		groupItem.put("department","");
		groupData.add(groupItem);
		
		// each entry spans three lines: department, phone number, name
		Scanner s = new Scanner(this.getResources().openRawResource(R.raw.phone));
		while(s.hasNextLine()){
			groupItem = new HashMap();
			String type = s.nextLine();
			String phone = s.nextLine();
			String name = s.nextLine();
			groupItem.put("phone",phone);
			if(type.equals("")){
				l0.add(groupItem);
				s0.add(name);
			}
			else if(type.equals("")){
				l1.add(groupItem);
				s1.add(name);
			}
			else if(type.equals("")){
				l2.add(groupItem);
				s2.add(name);
			}
			else if(type.equals("")){
				l3.add(groupItem);
				s3.add(name);
			}
			else{
				l4.add(groupItem);
				s4.add(name);
			}
		}
		childData.add(l0);
		childData.add(l1);
		childData.add(l2);
		childData.add(l3);
		childData.add(l4);
		childNames.add(s0);
		childNames.add(s1);
		childNames.add(s2);
		childNames.add(s3);
		childNames.add(s4);
		s.close();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_zzu_ui);
		expandableListView = (ExpandableListView)findViewById(R.id.expandableListView1);
		loadPhoneBook();
        phoneAdapter = new SimpleExpandableListAdapter(this, groupData, R.layout.phone_group,R.layout.phone_group,
				new String[] {"department" },
				new int[] { R.id.groupTextView }, childData,
				R.layout.phone_child, new String[] { "phone" },
				new int[] { R.id.childTextView });
        expandableListView.setAdapter(phoneAdapter);
     	hasPermission = PhoneUtil.isPhoneTypeNone(this);
		expandableListView.setOnChildClickListener(new ContactChildClickListener(this));
	}


}
