/*
 * Shows the saved photos from PHOTO_PATH as swipeable pages, and lets the user delete or share the
 * page in view or go back. addBackClearButton always adds the back button, and adds clear and
 * share buttons only when the folder has files. addAlbum loads, sorts and pages the files.
 * currentindex is the shared state: addAlbum sets it from the start page, the page callbacks
 * update it, and clearButton and shareButton read it to pick a file from fileList. Deleting shows
 * a new Layer3 scene.
 */
package com.ralbetec.babybus.painting.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.painting.R;
import com.ralbetec.babybus.painting.layer.Layer3;
import com.ralbetec.babybus.painting.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.DotPageIndicator;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ShowPhotoBo extends SYBo implements PageControl.IPageControlCallback {
	Layer layer;
	/**
	 * Index into fileList of the page in view. Pages and list entries share indexes because pages
	 * are added in list order.
	 */
	int currentindex=0;
	PageControl pageControl;
	/**
	 * Filled by sortList, highest-numbered name first. It stays empty when the folder is empty or
	 * missing.
	 */
	List<File> fileList=new ArrayList<File>();
	
	public ShowPhotoBo(Layer layer)
	{
		this.layer=layer;
	}
	public void addBackClearButton(Layer3 showPhotoLayer,int returnType){
		
		//返回按钮
		SYButton go_backbg = SYButton.make(Textures.back,new TargetSelector(this, "back(float)", new Object[]{0f}),60,420);
		go_backbg.setScale(1.3f);
		layer.addChild(go_backbg,BUTTON);
		
		//获取保存的文件夹内容
		File [] photo= new File(PHOTO_PATH).listFiles();
		
		// listFiles returns null for a missing path or a path that is not a folder, so both count
		// as empty here.
		boolean isEmpty = (photo==null || photo.length<=0);//判断是否为空
		if(!isEmpty){
		
		SYButton clearbg=SYButton.make(Textures.btn_clear,new TargetSelector(this, "clearButton(float)", new Object[]{0f}),740, 430);
		clearbg.setScale(0.85f);
		layer.addChild(clearbg,BUTTON);
		
		SYButton sharebg = SYButton.make(Textures.btn_share,new TargetSelector(this, "shareButton(float)", new Object[]{0f}),740, 60);
		layer.addChild(sharebg,BUTTON);}
		
		else{
			//没有图片时添加提示信息
			Label noImageLabel = Label.make(Director.getInstance().getContext().getResources().getString(R.string.noImage), 35f).autoRelease();
			noImageLabel.setPosition(400,240);
			layer.addChild(noImageLabel);
		}
			}
	
	/**
	 * initPage is the page to show first. A negative value still leaves currentindex at 0.
	 */
	public void addAlbum(int initPage){
		
		//通过文件列表添加翻页类
		File [] photo= new File(PHOTO_PATH).listFiles();
		
		//按文件名中的数字降序排序
		sortList(photo);

		// With no files, no PageControl is made here.
		if(fileList==null || fileList.size()<=0) return;
		pageControl = PageControl.make();

		// Narrow screens (WIDTH under 800) get spacing 500 and a stretched 1.8 by 1.5 scale.
		// Others get spacing 10 and a 0.65 scale.
		if(WIDTH<800){
			pageControl.setPageSpacing(500);
		}else{
			pageControl.setPageSpacing(10);
		}

		for( int i=0;i<fileList.size();i++){
			// Only the first 15 files, the highest-numbered after sorting, become pages. The rest
			// stay in fileList but have no page to select them.
			if(i<15){
			    // Each page texture is loaded straight from the file path.
			    Sprite img =  Sprite.make( Texture2D.makeFile(fileList.get(i).getPath())).autoRelease();
			    if(WIDTH<800){
					img.setScale(1.8f, 1.5f);
				}else{
					img.setScale(0.65f, 0.65f);
				}
			    
			    pageControl.addPage(img);
			}
		}
		

		//同样,需要初始化{@link PageControl}所在的页
		pageControl.setInitialPage(initPage);
		// Delete and share act on the page shown first until the page changes.
		currentindex = Math.max(initPage, 0);
	
		// Registering this bo as the callback lets onPageChanged and onPageClicked keep
		// currentindex in step with the page shown.
		pageControl.setCallback(this);
		
		//通过{@link DotPageIndicator}来帮助我们实现分页指示
		DotPageIndicator indicator = DotPageIndicator.make(Textures.dot1, Textures.dot2);
		//设置显示器的位置
		indicator.setPosition(400f, 420f);
		//设置控制器的显示器
		pageControl.setPageIndicator(indicator);
		
		//将控制器添加到屏幕中
		layer.addChild(pageControl);
	}
	/**
	 * Copies the files into fileList and orders it by the number before the first dot of each
	 * name, largest first. For example 20.png sorts before 9.png, because 20 > 9 as numbers even
	 * though "20" < "9" as text. Every name must start with a number that fits in a long, or
	 * parseLong throws NumberFormatException. A null or empty array leaves fileList unchanged.
	 */
	private void sortList(File[] photo) {
        //按文件名中的数字降序排序
		if(photo==null || photo.length<=0) return;

		
		for(File file : photo){
			fileList.add(file);
		}
		
		Collections.sort(fileList,new Comparator<File>(){
			public int compare(File file1, File file2) {
				// 获得文件名称
				String fileName1=file1.getName();
				String fileName2=file2.getName();

				fileName1 =  StringUtils.substringBefore(fileName1, ".");
				fileName2 =  StringUtils.substringBefore(fileName2, ".");


				long time1=Long.parseLong(fileName1);
				long time2=Long.parseLong(fileName2);

				return time1>time2?-1:1;
			} 
            
        }
		);
    }
	/**
	 * Asks for confirmation before deleting the file of the page in view.
	 */
	public void clearButton(float f){
		AudioManager.playEffect(R.raw.btn_delete);
		final Activity act = (Activity)Director.getInstance().getContext();//当前activity
    	
    	// Android dialogs must be built on the UI thread, so the dialog is posted there through
    	// the Director's activity.
    	act.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				// The No button has a null listener, so it only closes the dialog.
				new AlertDialog.Builder(act)
		    			.setMessage(R.string.DeleteOrReturn)
		        		.setNegativeButton(R.string.no,null)
		        		.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
		        		{
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
								//删除当前文件
								if(fileList==null || fileList.size()<currentindex) return;
								// Yes deletes the file at currentindex and then shows a fresh
								// Layer3 scene, made with currentindex - 1, through a one-second
								// colour fade. For example, deleting page 3 passes 2.
								fileList.get(currentindex).delete();

								Scene scene = Scene.make();       
								
								Layer3 layer=new Layer3(currentindex-1);
								scene.addChild(layer);
								Director.getInstance().replaceScene(ColorFadeTransition.make(1.0f, scene));//切换场景
								
						        return;
						
							}
		        			
		        		}).show();
    		
				
			}
    		
    	}
    	);
	}
	
	/**
	 * Sends the current page's file through an ACTION_SEND chooser.
	 */
	public void shareButton(float f){
		AudioManager.playEffect(R.raw.sound_click);
		
		if(fileList==null || fileList.size()<currentindex) return;
		Resources res = Director.getInstance().getContext().getResources();
		
        try
        {
    	   //分享图片
    	   Intent intent = new Intent(android.content.Intent.ACTION_SEND);
           intent.setType("image/png");
           intent.putExtra("body", "share");  
           intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+fileList.get(currentindex).getPath()));
           intent.putExtra(Intent.EXTRA_SUBJECT, res.getString( R.string.txt_title));
           
           //随机分配两句提示语
           int random = Utilities.rand(2);
           if(random==0){
        	   intent.putExtra(Intent.EXTRA_TEXT,res.getString( R.string.shareText_1));
           }else{
        	   intent.putExtra(Intent.EXTRA_TEXT,res.getString( R.string.shareText_2));
           }

           ((Activity)Director.getInstance().getContext()).startActivity(Intent.createChooser(intent, res.getString( R.string.txt_popName)));
         }
        catch(Exception x)
         {
              // Any failure while building or starting the intent is only printed, and nothing is
              // shown to the user.
              x.printStackTrace();
         }
		
	
	}
	
	/**
	 * Stops the background music and goes straight to a WelcomeLayer built with 3, with no
	 * transition.
	 */
	public void back(float f){
		AudioManager.playEffect(R.raw.sound_click);
		AudioManager.stopBackgroundMusic();//停止音乐
		
		AudioManager.playEffect(R.raw.sound_click);
	    Scene scene = Scene.make();       
		WelcomeLayer layer=new WelcomeLayer(3);
		scene.addChild(layer);
		Director.getInstance().replaceScene(scene);
	}

	@Override
	public void onPageChanged(int pageControlPointer, int index) {
		// Keeps currentindex on the page that paging settled on.
		this.currentindex=index;
	}

	/**
	 * Positions during a swipe are ignored. Only settled or clicked pages change currentindex.
	 */
	@Override
	public void onPagePositionChanged(int pageControlPointer, int index,
			float position) {
		
	}

	@Override
	public void onPageClicked(int pageControlPointer, int index) {
		// A click also selects that page for delete and share.
		this.currentindex=index;
	}
}
