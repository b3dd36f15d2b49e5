/*
 * Builds a two-level phone book from a raw text resource and shows it in an expandable list.
 * loadPhoneBook fills groupData with five group maps, childData with five lists of display maps
 * keyed "phone", and childNumbers with five matching lists of raw numbers, so one group and child
 * index picks the same entry in both. onCreate passes groupData and childData to a
 * SimpleExpandableListAdapter and records whether the device can place calls. It then installs a
 * child click listener that receives the activity and can read these fields.
 */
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
	/**
	 * Parallel to childData: childNumbers.get(g).get(c) is the number for the row shown at group
	 * g, child c.
	 */
	List childNumbers = new ArrayList();
	private SimpleExpandableListAdapter phoneAdapter;
	boolean noPhone = false;
	String phoneNumber;
	
	/**
	 * Meant to run once, before the adapter is built; each call appends five more groups and five
	 * more child lists.
	 */
	private void loadPhoneBook(){
		
		List entries0 = new ArrayList();
		List entries1 = new ArrayList();
		List entries2 = new ArrayList();
		List entries3 = new ArrayList();
		List entries4 = new ArrayList();
		List numbers0 = new ArrayList();
		List numbers1 = new ArrayList();
		List numbers2 = new ArrayList();
		List numbers3 = new ArrayList();
		List numbers4 = new ArrayList();
		
		// The order in which groups are added must match the order of childData at the end,
		// because the adapter pairs group i with childData entry i.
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
		
		// each entry spans three lines: department, name, number
		Scanner s = new Scanner(this.getResources().openRawResource(R.raw.phone));
		// Each pass consumes three lines; if the resource ends partway through an entry,
		// Scanner.nextLine throws NoSuchElementException.
		while(s.hasNextLine()){
			groupItem = new HashMap();
			String department = s.nextLine();
			String name = s.nextLine();
			String number = s.nextLine();
			groupItem.put("phone",name);
			// Tests run in order and any department that matches none of them goes to the fifth
			// list, so no entry is dropped.
			if(department.equals("")){
				entries0.add(groupItem);
				numbers0.add(number);
			}
			else if(department.equals("")){
				entries1.add(groupItem);
				numbers1.add(number);
			}
			else if(department.equals("")){
				entries2.add(groupItem);
				numbers2.add(number);
			}
			else if(department.equals("")){
				entries3.add(groupItem);
				numbers3.add(number);
			}
			else{
				entries4.add(groupItem);
				numbers4.add(number);
			}
		}
		// Added in the same 0 to 4 order as the groups and as childNumbers below, which keeps all
		// three structures aligned.
		childData.add(entries0);
		childData.add(entries1);
		childData.add(entries2);
		childData.add(entries3);
		childData.add(entries4);
		childNumbers.add(numbers0);
		childNumbers.add(numbers1);
		childNumbers.add(numbers2);
		childNumbers.add(numbers3);
		childNumbers.add(numbers4);
		// Closing the Scanner also closes the raw resource stream it wraps.
		s.close();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_zzu_ui);
		expandableListView = (ExpandableListView)findViewById(R.id.expandableListView1);
		loadPhoneBook();
        // The group layout serves both collapsed and expanded groups; the "department" key fills
        // groupTextView and "phone" fills childTextView.
        phoneAdapter = new SimpleExpandableListAdapter(this, groupData, R.layout.phone_group,R.layout.phone_group,
				new String[] {"department" },
				new int[] { R.id.groupTextView }, childData,
				R.layout.phone_child, new String[] { "phone" },
				new int[] { R.id.childTextView });
        expandableListView.setAdapter(phoneAdapter);
     	noPhone = PhoneUtil.isPhoneTypeNone(this);
		expandableListView.setOnChildClickListener(new ContactChildClickListener(this));
	}


}
